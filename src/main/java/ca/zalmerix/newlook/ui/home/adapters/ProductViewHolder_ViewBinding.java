/*
 * Assigns ProductViewHolder's five package-visible views from the row's root and clears them on
 * unbind. Each lookup throws, naming the field, when the id is missing or the view has another
 * type, so a layout change fails when the row is created. unbind works once; a second call throws.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImg'", ImageView.class);
    target.brandTxt = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'brandTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceTxt'", TextView.class);
    target.wishlistImg = Utils.findRequiredViewAsType(source, R.id.product_wishlist, "field 'wishlistImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before clearing, which is what makes a repeat call
    // throw.
    ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.brandTxt = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.wishlistImg = null;
  }
}
