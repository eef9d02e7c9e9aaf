/*
 * Binds an offer row's three text views from the item view into the holder, and clears them again
 * on unbind. findRequiredViewAsType fails when an id is missing or names a view of another type. A
 * second unbind throws IllegalStateException because the first call clears the target.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class HomeProductsAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private HomeProductsAdapter.OfferViewHolder target;

  public HomeProductsAdapter$OfferViewHolder_ViewBinding(HomeProductsAdapter.OfferViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.subtitleTxt, "field 'subtitleTxt'", TextView.class);
    target.subsubtitleTxt = Utils.findRequiredViewAsType(source, R.id.subsubtitleTxt, "field 'subsubtitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeProductsAdapter.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.subtitleTxt = null;
    target.subsubtitleTxt = null;
  }
}
