/*
 * Converts between Date and year-month-day text, and opens the app's store page. Parsing and
 * formatting build a new SimpleDateFormat on each call and use Locale.US, so the digits stay
 * ASCII.
 */
package ca.zalmerix.newlook.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static Date parseDate(String date) {
        if (date == null) {
            // Epoch zero is returned for a missing or unreadable date, so callers never get null.
            return new Date(0);
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(timestamp));
    }

    public static void openAppStore(Activity activity, String packageName) {
        try {
            // Tries the store app's market scheme first. If no app handles it, the store's web
            // page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
