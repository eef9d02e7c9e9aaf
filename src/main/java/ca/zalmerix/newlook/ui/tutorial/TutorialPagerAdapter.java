/*
 * Builds one TutorialFragment per position, passing the position as its section number; the count
 * is fixed at five.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

	public TutorialPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return TutorialFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 5;
	}

}
