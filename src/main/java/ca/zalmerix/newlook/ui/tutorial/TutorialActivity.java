/*
 * Shows a swipeable five-page tutorial and leaves it for the next screen when the user taps skip
 * or the pager reports a right swipe-out. setupViewPager attaches the pager adapter, the
 * indicator, the swipe-out listener and the page listener. The page listener swaps the skip link
 * and indicator for a swipe hint on the last page. finishTutorial navigates onward and then
 * finishes the activity.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialPresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialView;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.CustomViewPager;

import com.rd.PageIndicatorView;

public class TutorialActivity extends BaseActivity<TutorialPresenter> implements
                                                                      TutorialView {



	@BindView(R.id.view_pager) CustomViewPager viewPager;
	/**
	 * Injected through TutorialActivityInjector rather than view binding; finishTutorial needs it
	 * set.
	 */
	Navigator navigator;
	@BindView(R.id.skip) TextView skip;
	@BindView(R.id.indicator) PageIndicatorView indicator;
	@BindView(R.id.swipe_layout) LinearLayout swipeLayout;


	private TutorialPagerAdapter adapter;


	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int position) {

		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page at the left edge while scrolling. With five pages, positions 0
			// to 3 show the indicator and skip link, and position 4, the last page, shows the
			// swipe layout instead.
			if(position < adapter.getCount() - 1) {
				indicator.setVisibility(View.VISIBLE);
				swipeLayout.setVisibility(View.GONE);
				skip.setVisibility(View.VISIBLE);
			} else {
				indicator.setVisibility(View.GONE);
				swipeLayout.setVisibility(View.VISIBLE);
				skip.setVisibility(View.GONE);
			}
		}
	};

	CustomViewPager.SwipeOutListener swipeOutListener = new CustomViewPager.SwipeOutListener() {
		@Override
		public void onLeftSwipeOut() {

		}

		@Override
		public void onRightSwipeOut() {
			finishTutorial();
		}
	};

	public static Intent createIntent(Context context) {
		return new Intent(context, TutorialActivity.class);
	}

	private void setupViewPager() {
		adapter = new TutorialPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		viewPager.setOnSwipeOutListener(swipeOutListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}



	/**
	 * Runs from both the skip click and a right swipe-out; it navigates before finishing this
	 * activity.
	 */
	public void finishTutorial() {
		navigator.navigateAfterTutorial(this);
		finish();
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_tutorial;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Status bar colouring needs API 21; the translucent flag is cleared and system bar
		// drawing is enabled so that setStatusBarColor takes effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
		}
		// setupViewPager dereferences viewPager and indicator, so they must already be bound here.
		setupViewPager();
	}


	@OnClick(R.id.skip) public void onSkipClicked() {
		finishTutorial();
	}

}
