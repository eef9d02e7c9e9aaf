/*
 * Builds a text color list from the textColorPrimary and colorPrimary attributes. Each getter
 * reads one attribute through obtainStyledAttributes, falls back to 0 when it cannot be read as a
 * color, and recycles the TypedArray afterwards.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ThemeColors {

    public static ColorStateList buildColorStateList(Context context){

        // Rows are matched in order and the first match wins, so an enabled view takes
        // textColorPrimary and a disabled one takes colorPrimary.
        int[][] states = new int[][] {
        new int[] { android.R.attr.state_enabled}, // enabled
        new int[] {-android.R.attr.state_enabled}, // disabled
        new int[] {-android.R.attr.state_checked}, // unchecked
        new int[] { android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[] {
                getTextColorPrimary(context),
                getColorPrimary(context),
                getColorPrimary(context),
                getColorPrimary(context)
        };

        return new ColorStateList(states, colors);
    }

    public static int getTextColorPrimary(Context context){
        TypedValue typedValue = new TypedValue();
        int[] attr = new int[] { android.R.attr.textColorPrimary };
        TypedArray ta = context.obtainStyledAttributes(typedValue.data, attr);

        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public static int getColorPrimary(Context context){
        TypedValue typedValue = new TypedValue();
        int[] attr = new int[] { android.R.attr.colorPrimary };
        TypedArray ta = context.obtainStyledAttributes(typedValue.data, attr);

        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }
}
