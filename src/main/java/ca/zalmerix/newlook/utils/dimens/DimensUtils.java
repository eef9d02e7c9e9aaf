/*
 * Reads screen size and density from the context's display metrics. dpToPx rounds dp times
 * density, so 3 dp at density 1.5 gives 4.5, rounded to 5 px.
 */
package ca.zalmerix.newlook.utils.dimens;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DimensUtils {

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
