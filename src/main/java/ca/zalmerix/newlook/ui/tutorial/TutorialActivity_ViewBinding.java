/*
 * Binds the tutorial activity's views by id and wires a debounced click on the skip view to
 * onSkipClicked; unbind reverses this, nulling the fields and the click listener.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomViewPager;

import com.rd.PageIndicatorView;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View skipView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    View view;
    // The skip view is found once, kept as skipView so unbind can detach its listener, and cast to
    // TextView for the field.
    target.skip = Utils.castView(view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'"), R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.skip = null;
    target.indicator = null;
    target.swipeLayout = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
