/*
 * Holds one product row. ButterKnife binds its views on creation, and bind fills them with a
 * product's brand, name, price, first gallery image and saved star. Adapters call bind on every
 * rebind and add their own click listeners; the holder keeps no product state.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Product;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;

// The product row (item_product) of the home feed, the shopping tabs and the selection
public class ProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.product_image)
    ImageView productImg;
    @BindView(R.id.product_brand)
    TextView brandTxt;
    @BindView(R.id.product_name)
    TextView nameTxt;
    @BindView(R.id.product_price)
    TextView priceTxt;
    @BindView(R.id.product_wishlist)
    ImageView wishlistImg;

    /**
     * Uses the default locale and is fixed in the constructor to two decimals, so in an English
     * locale a price of 12.5 shows as "12.50 $".
     */
    private final NumberFormat priceFormat = NumberFormat.getInstance();

    ProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        priceFormat.setMinimumFractionDigits(2);
        priceFormat.setMaximumFractionDigits(2);
    }

    void bind(Product product, boolean saved) {
        brandTxt.setText(product.getManufacturer());
        nameTxt.setText(product.getName());
        priceTxt.setText(priceFormat.format(product.getPrice()) + " $");
        String[] gallery = product.getMediaGallery();
        // A missing or empty gallery passes null to Glide, which then clears the image left from
        // the previous product in a recycled row.
        Glide.with(itemView.getContext())
                .load(gallery != null && gallery.length > 0 ? gallery[0] : null)
                .into(productImg);
        // The star is set in both states, so a recycled row never keeps another product's star.
        wishlistImg.setImageResource(saved ? R.drawable.ic_star_fill : R.drawable.ic_star_empty);
    }
}
