/*
 * Returns how much of the real display lies outside the usable area: real size minus usable size,
 * so real 1080×1920 with usable 1080×1794 gives (0, 126).
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class ScreenUtils {

    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point usableSize = new Point();
        Point realSize = new Point();
        display.getSize(usableSize);
        display.getRealSize(realSize);
        return new Point(realSize.x - usableSize.x, realSize.y - usableSize.y);
    }
}
