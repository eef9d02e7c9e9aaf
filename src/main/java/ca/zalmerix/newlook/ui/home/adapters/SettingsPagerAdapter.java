/*
 * Feeds the settings tabs. The page count and titles come from the settings_tab_titles array.
 * Position 0 gets the first settings fragment, and every other position gets the second.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.home.fragments.SettingsFirstFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsSecondFragment;

public class SettingsPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.settings_tab_titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns a new SettingsSecondFragment, so a third title would
        // add another page of that kind.
        if (position == 0) {
            return SettingsFirstFragment.newInstance();
        }
        return SettingsSecondFragment.newInstance();
    }

    @Override
    public int getCount() {
        // The count follows the titles array, which keeps getPageTitle's index in range.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
