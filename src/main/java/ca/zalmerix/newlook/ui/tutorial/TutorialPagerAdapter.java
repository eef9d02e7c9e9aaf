package ca.zalmerix.newlook.ui.tutorial;

import android.support.v4.app.j;
import android.support.v4.app.o;
import android.support.v4.app.s;

public class TutorialPagerAdapter extends s {

	public TutorialPagerAdapter(o fm) {
		super(fm);
	}

	@Override
	public j a(int position) {
		return TutorialFragment.newInstance(position);
	}

	@Override
	public int b() {
		return 5;
	}

}
