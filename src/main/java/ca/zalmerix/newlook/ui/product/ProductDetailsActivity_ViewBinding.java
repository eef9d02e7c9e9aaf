/*
 * Binds the product details screen's views into ProductDetailsActivity's fields, and clears them
 * in unbind. The views run from the toolbar and its title through the gallery pager and the brand
 * and price texts, then the detail, color, size and tint layouts, to the progress bar. The
 * constructor looks up each view by id in the root view; unbind nulls the same fields and throws
 * on a second call.
 */
package ca.zalmerix.newlook.ui.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so every one of
        // these views must exist in the layout being bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.galleryPager = Utils.findRequiredViewAsType(source, R.id.gallery_pager, "field 'galleryPager'", ViewPager.class);
        target.brandTxt = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'brandTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceTxt'", TextView.class);
        target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.product_details_layout, "field 'detailsLayout'", LinearLayout.class);
        target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.product_colors, "field 'colorsLayout'", LinearLayout.class);
        target.sizesLayout = Utils.findRequiredViewAsType(source, R.id.product_sizes, "field 'sizesLayout'", LinearLayout.class);
        target.tintsLayout = Utils.findRequiredViewAsType(source, R.id.product_tints_layout, "field 'tintsLayout'", LinearLayout.class);
        target.tintsList = Utils.findRequiredViewAsType(source, R.id.product_tints, "field 'tintsList'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast.
        this.target = null;

        // Nulling the fields lets the views be freed even while the activity object lives on.
        target.toolbar = null;
        target.mToolbarTitle = null;
        target.galleryPager = null;
        target.brandTxt = null;
        target.priceTxt = null;
        target.detailsLayout = null;
        target.colorsLayout = null;
        target.sizesLayout = null;
        target.tintsLayout = null;
        target.tintsList = null;
        target.progressBar = null;
    }
}
