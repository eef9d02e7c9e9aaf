/*
 * Checks that ThemeColors.buildColorStateList maps the disabled state to the theme's primary
 * colour and the enabled state to its primary text colour. It reads the theme of a bare
 * AppCompatActivity under a plain Application.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.app.Application;
import android.content.res.ColorStateList;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeColorsTest {

    @Test
    public void disabledStateTakesThePrimaryColourOfTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        ColorStateList colors = ThemeColors.buildColorStateList(activity);
        int primary = ThemeColors.getColorPrimary(activity);
        // A negative attribute in a state set means that state is off, so this asks for the colour
        // used when the view is not enabled.
        assertEquals(primary, colors.getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
        assertEquals(ThemeColors.getTextColorPrimary(activity), colors.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
    }
}
