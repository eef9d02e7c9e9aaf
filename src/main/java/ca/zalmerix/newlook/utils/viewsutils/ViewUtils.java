/*
 * Gives a SwipeRefreshLayout's progress indicator the app's accent and primary colours, which it
 * cycles through in that order while refreshing.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import ca.zalmerix.newlook.R;

public class ViewUtils {

    public static void styleRefreshLayout(Activity activity, SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorPrimary));
    }

}
