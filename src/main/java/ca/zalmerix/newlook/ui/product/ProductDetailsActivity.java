/*
 * Shows a single product in two stages: the header (name, maker, price, image gallery) is drawn at
 * once from the Product passed in the intent, then the presenter loads the full detail by object
 * id and calls showProduct to fill in colours, sizes and tints. The wishlist star exists only for
 * signed-in users, and the detail and the menu can arrive in either order, so both paths call
 * showWishlistState. Wishlist changes are optimistic: the local flag flips and the star updates at
 * once, and the presenter receives a rollback callback that restores the earlier state.
 */
package ca.zalmerix.newlook.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.data.model.GlassesColor;
import ca.zalmerix.newlook.data.model.LabeledOption;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.ui.product.contract.ProductContract;
import ca.zalmerix.newlook.ui.product.gallery.GalleryAdapter;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity<ProductContract.Presenter> implements ProductContract.View {

    // region View Declarations
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.gallery_pager) ViewPager galleryPager;
    @BindView(R.id.product_brand) TextView brandTxt;
    @BindView(R.id.product_price) TextView priceTxt;
    @BindView(R.id.product_details_layout) LinearLayout detailsLayout;
    @BindView(R.id.product_colors) LinearLayout colorsLayout;
    @BindView(R.id.product_sizes) LinearLayout sizesLayout;
    @BindView(R.id.product_tints_layout) LinearLayout tintsLayout;
    @BindView(R.id.product_tints) LinearLayout tintsList;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    // endregion View Declarations

    private ProductDetail detail;
    /**
     * This stays null when the user is not signed in, or before the options menu has been created.
     */
    private MenuItem wishlistMenuItem;

    /**
     * The extra is read back with getSerializableExtra, so Product must be Serializable.
     */
    public static Intent newIntent(Context context, Product product) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("product_passed", product);
        return intent;
    }

    private void loadProductFromIntent() {
        // Without the extra nothing is shown and nothing is loaded.
        if (getIntent() != null && getIntent().hasExtra("product_passed")) {
            Product product = (Product) getIntent().getSerializableExtra("product_passed");
            // The header is filled from intent data first, so the screen is not blank while the
            // full detail loads.
            populateHeader(product);
            getPresenter().loadProduct(product.getObjectId());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void populateHeader(Product product) {
        NumberFormat priceFormat = NumberFormat.getInstance();
        // Exactly two decimals in the default locale: in an English locale 129.5 becomes "129.50
        // $" and 1234.5 becomes "1,234.50 $".
        priceFormat.setMinimumFractionDigits(2);
        priceFormat.setMaximumFractionDigits(2);

        mToolbarTitle.setText(product.getName());
        brandTxt.setText(product.getManufacturer());
        priceTxt.setText(priceFormat.format(product.getPrice()) + " $");

        // A null gallery gives an empty pager instead of a failure.
        List<String> urls = product.getMediaGallery() != null
                ? Arrays.asList(product.getMediaGallery()) : new ArrayList<>();
        galleryPager.setAdapter(new GalleryAdapter(getSupportFragmentManager(), urls));
    }

    private void showOptions(LinearLayout layout, List<? extends LabeledOption> options) {
        // The layout is cleared first, so a repeated showProduct replaces the rows rather than
        // adding to them.
        layout.removeAllViews();
        if (options == null) {
            return;
        }
        for (LabeledOption option : options) {
            TextView optionTxt = new TextView(this);
            // Only GlassesColor carries stock; an out-of-stock colour is shown with the sold-out
            // label and disabled, and every other option shows its plain label.
            if (option instanceof GlassesColor && !((GlassesColor) option).isInStock()) {
                optionTxt.setText(getString(R.string.product_sold_out, option.getLabel()));
                optionTxt.setEnabled(false);
            } else {
                optionTxt.setText(option.getLabel());
            }
            layout.addView(optionTxt);
        }
    }

    private void showWishlistState() {
        if (wishlistMenuItem != null) {
            // The star stays hidden until detail arrives, and a null inWishlist counts as not in
            // the wishlist.
            wishlistMenuItem.setVisible(detail != null);
            wishlistMenuItem.setIcon(detail != null && Boolean.TRUE.equals(detail.getInWishlist())
                    ? R.drawable.ic_star_fill : R.drawable.ic_star_empty);
        }
    }

    private void onWishlistClicked() {
        if (detail == null) {
            return;
        }
        // Removal asks for confirmation first and only the confirm button toggles; adding happens
        // at once.
        if (Boolean.TRUE.equals(detail.getInWishlist())) {
            DialogUtils.showConfirmDialog(this, getString(R.string.remove_frame_title),
                    getString(R.string.remove_frame_confirm_msg), getString(R.string.remove),
                    getString(android.R.string.cancel), false, view -> toggleWishlist(), null);
        } else {
            toggleWishlist();
        }
    }

    private void toggleWishlist() {
        // The old value is captured before the flip, so the rollback can restore exactly it.
        final boolean inWishlist = Boolean.TRUE.equals(detail.getInWishlist());
        Callback rollback = () -> {
            detail.setInWishlist(inWishlist);
            showWishlistState();
        };
        detail.setInWishlist(!inWishlist);
        showWishlistState();
        // The old value picks the call: an item that was in the wishlist is removed, otherwise it
        // is added.
        if (inWishlist) {
            getPresenter().removeFromWishlist(rollback);
        } else {
            getPresenter().addToWishlist(rollback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        loadProductFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For guests no menu is inflated, wishlistMenuItem stays null, and showWishlistState does
        // nothing.
        if (getPresenter().isLoggedIn()) {
            getMenuInflater().inflate(R.menu.menu_product_details, menu);
            wishlistMenuItem = menu.findItem(R.id.action_wishlist);
            showWishlistState();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_wishlist) {
            onWishlistClicked();
            // The click is consumed here, so the base class does not also handle the wishlist
            // item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // region ProductContract.View
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProduct(ProductDetail detail) {
        this.detail = detail;
        showOptions(colorsLayout, detail.getGlassesColors());
        showOptions(sizesLayout, detail.getSizes());
        showOptions(tintsList, detail.getTints());
        // The tints section is hidden when there are none or the list is null; the colour and size
        // rows are always present.
        tintsLayout.setVisibility(detail.getTints() == null || detail.getTints().isEmpty() ? View.GONE : View.VISIBLE);
        // The details section appears only once the full detail has arrived.
        detailsLayout.setVisibility(View.VISIBLE);
        showWishlistState();
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        showGenericError();
    }
    // endregion ProductContract.View
}
