/*
 * Builds the shopping tabs: one ShopTabFragment per entry in shopping_tab_titles, each given its
 * own position. The same array supplies the tab titles.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.home.fragments.ShopTabFragment;

public class ShoppingPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public ShoppingPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.shopping_tab_titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its index; for example, tab 2 builds ShopTabFragment.newInstance(2).
        return ShopTabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes from the same titles array, so this index stays in range.
        return titles[position];
    }
}
