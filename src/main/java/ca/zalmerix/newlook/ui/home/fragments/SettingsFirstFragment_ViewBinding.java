/*
 * Binds the three switches to the fragment's fields and sends clicks on any of them to
 * checkSwitches. Clicks on the log-out button go to logOut. Every clickable view is kept in its
 * own field so that unbind can remove its listener. The log-out button has no field on the
 * fragment, only a handler. unbind clears the fields and listeners and throws if called twice.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class SettingsFirstFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private SettingsFirstFragment target;

  private View switch1View;

  private View switch2View;

  private View switch3View;

  private View logOutView;

  public SettingsFirstFragment_ViewBinding(final SettingsFirstFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure points at either.
    view = Utils.findRequiredView(source, R.id.switch1, "field 'commandReadySwitch' and method 'checkSwitches'");
    target.commandReadySwitch = Utils.castView(view, R.id.switch1, "field 'commandReadySwitch'", SwitchCompat.class);
    switch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkSwitches();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch2, "field 'commandStatusSwitch' and method 'checkSwitches'");
    target.commandStatusSwitch = Utils.castView(view, R.id.switch2, "field 'commandStatusSwitch'", SwitchCompat.class);
    switch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkSwitches();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch3, "field 'exclusiveContentSwitch' and method 'checkSwitches'");
    target.exclusiveContentSwitch = Utils.castView(view, R.id.switch3, "field 'exclusiveContentSwitch'", SwitchCompat.class);
    switch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkSwitches();
      }
    });
    // Only the method is bound here, so the view is found without a cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.log_out_btn, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFirstFragment target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commandReadySwitch = null;
    target.commandStatusSwitch = null;
    target.exclusiveContentSwitch = null;

    // Removing each listener stops the views from calling into the fragment after unbind.
    switch1View.setOnClickListener(null);
    switch1View = null;
    switch2View.setOnClickListener(null);
    switch2View = null;
    switch3View.setOnClickListener(null);
    switch3View = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
