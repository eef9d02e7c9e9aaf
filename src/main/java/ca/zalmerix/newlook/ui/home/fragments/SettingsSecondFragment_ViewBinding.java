/*
 * Binds the settings screen's views to a SettingsSecondFragment. The constructor finds four
 * clickable LinearLayout rows, a version TextView and a Toolbar in the source view and stores them
 * in the fragment's fields. It also sends each row's clicks to a navigation method on the
 * fragment. unbind reverses this and may run only once: it nulls the fragment's fields and removes
 * the click listeners, so the views no longer reach the fragment.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class SettingsSecondFragment_ViewBinding implements Unbinder {
  private SettingsSecondFragment target;

  /**
   * The row views are kept here as well as in the fragment, so unbind can still detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View returnPolicyView;
  private View privacyView;
  private View shippingView;
  private View openSourceLibsView;

  public SettingsSecondFragment_ViewBinding(final SettingsSecondFragment target, View source) {
    this.target = target;

    View returnPolicy;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method, so the error shows which binding failed.
    returnPolicy = Utils.findRequiredView(source, R.id.return_policy, "field 'returnPolicy' and method 'goToConditionsWV'");
    target.returnPolicy = Utils.castView(returnPolicy, R.id.return_policy, "field 'returnPolicy'", LinearLayout.class);
    returnPolicyView = returnPolicy;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the one being handled
    // has been dispatched, so a quick double tap calls goToConditionsWV only once.
    returnPolicy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToConditionsWV();
      }
    });
    View privacy;
    privacy = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'goToPrivacysWV'");
    target.privacy = Utils.castView(privacy, R.id.privacy, "field 'privacy'", LinearLayout.class);
    privacyView = privacy;
    privacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToPrivacysWV();
      }
    });
    View shipping;
    shipping = Utils.findRequiredView(source, R.id.shipping, "field 'shipping' and method 'goToShippingWV'");
    target.shipping = Utils.castView(shipping, R.id.shipping, "field 'shipping'", LinearLayout.class);
    shippingView = shipping;
    shipping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToShippingWV();
      }
    });
    View openSourceLibs;
    openSourceLibs = Utils.findRequiredView(source, R.id.open_source_libs, "field 'openSourceLibs' and method 'goToOpenSourceLibraries'");
    target.openSourceLibs = Utils.castView(openSourceLibs, R.id.open_source_libs, "field 'openSourceLibs'", LinearLayout.class);
    openSourceLibsView = openSourceLibs;
    openSourceLibs.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToOpenSourceLibraries();
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsSecondFragment target = this.target;
    // Clearing this.target at the start marks the binding as used up, so a second unbind fails
    // here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPolicy = null;
    target.privacy = null;
    target.shipping = null;
    target.openSourceLibs = null;
    target.versionName = null;
    target.toolbar = null;

    // Each anonymous listener captures the fragment. If the listeners stayed attached, the
    // fragment would stay reachable through these views.
    returnPolicyView.setOnClickListener(null);
    returnPolicyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    shippingView.setOnClickListener(null);
    shippingView = null;
    openSourceLibsView.setOnClickListener(null);
    openSourceLibsView = null;
  }
}
