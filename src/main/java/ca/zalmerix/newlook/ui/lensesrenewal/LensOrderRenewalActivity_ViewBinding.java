/*
 * Butter Knife binding for LensOrderRenewalActivity: the constructor looks up the toolbar and
 * frame views in source and stores them in the activity's fields, throwing if either is missing or
 * of the wrong type.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensOrderRenewalActivity_ViewBinding implements Unbinder {
  private LensOrderRenewalActivity target;

  public LensOrderRenewalActivity_ViewBinding(LensOrderRenewalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderRenewFrame = Utils.findRequiredViewAsType(source, R.id.order_renew_frame, "field 'orderRenewFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LensOrderRenewalActivity target = this.target;
    // unbind clears both fields; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.orderRenewFrame = null;
  }
}
