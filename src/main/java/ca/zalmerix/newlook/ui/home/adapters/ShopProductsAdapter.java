/*
 * Shows the product list for a shopping tab, or a single state row while no products are listed:
 * failed, empty, or loading. The flags set by the setters, together with whether products is
 * empty, choose between these. Error takes priority over empty, and empty over loading. A product
 * shows the saved star when FrameChecker reports it, and taps on a row or its star go to a
 * ProductClickListener. Every setter redraws the whole list.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;

import java.util.ArrayList;
import java.util.List;

public class ShopProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_FAILED = 4;

    private List<Product> products = new ArrayList<>();
    /**
     * Marks the first load. setProducts turns it off, so after data arrives only the other flags
     * and the list decide what shows.
     */
    private boolean initialLoading = false;
    private boolean loading = false;
    private boolean emptyState = false;
    private boolean hasError = false;
    private ProductClickListener listener;
    private FrameChecker frameChecker;

    public ShopProductsAdapter(Context context) {
    }

    public void setProductClickListener(ProductClickListener listener) {
        this.listener = listener;
    }

    public void setFrameChecker(FrameChecker frameChecker) {
        this.frameChecker = frameChecker;
    }

    public void setInitialLoading(boolean initialLoading) {
        this.initialLoading = initialLoading;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        notifyDataSetChanged();
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        notifyDataSetChanged();
    }

    /**
     * Clears initialLoading along with the old products, so an empty result with no other flag set
     * gives zero rows.
     */
    public void setProducts(List<Product> products) {
        initialLoading = false;
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end; if loading is on, its row moves after the new items.
     */
    public void appendProducts(List<Product> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    // Rebinds the row after its wishlist state changed; the product stays in the list
    public void removeProduct(int position) {
        notifyItemChanged(position);
    }

    // The single row shown in place of an empty list
    private int stateType() {
        // Example: with no products and both hasError and emptyState set, the failed row is shown;
        // with neither set, the loading row is shown.
        if (hasError) {
            return TYPE_FAILED;
        }
        if (emptyState) {
            return TYPE_EMPTY;
        }
        return TYPE_LOADING;
    }

    private boolean showsState() {
        // Any product present hides all state rows, so an error after a page has loaded keeps the
        // products and adds no failed row.
        return products.isEmpty() && (hasError || emptyState || initialLoading || loading);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsState()) {
            return stateType();
        }
        // Example: 10 products with loading on give 11 rows, and position 10 is the loading row.
        return position < products.size() ? TYPE_PRODUCT : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        if (showsState()) {
            // The single state row, whichever type stateType picked.
            return 1;
        }
        return products.size() + (loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PRODUCT:
                return new ProductViewHolder(inflater.inflate(R.layout.item_product, parent, false));
            case TYPE_EMPTY:
                return new StateViewHolder(inflater.inflate(R.layout.item_products_empty, parent, false));
            case TYPE_FAILED:
                return new StateViewHolder(inflater.inflate(R.layout.item_filter_section_failed, parent, false));
            // Loading and any unknown type use the loading layout. State rows bind nothing.
            default:
                return new StateViewHolder(inflater.inflate(R.layout.dialog_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ProductViewHolder)) {
            return;
        }
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        Product product = products.get(position);
        // Saved state comes from FrameChecker.isFrame; without a checker, nothing shows as saved.
        holder.bind(product, frameChecker != null && frameChecker.isFrame(product.getObjectId()));

        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onProductClicked(product);
        });
        // The position is read at tap time, so it matches the row even after others moved.
        // removeProduct can then redraw just that row.
        holder.wishlistImg.setOnClickListener(v -> {
            if (listener != null)
                listener.onRemoveClicked(product, holder.getAdapterPosition());
        });
    }

    public interface ProductClickListener {
        void onProductClicked(Product product);

        void onRemoveClicked(Product product, int position);
    }

    /**
     * One holder type serves the failed, empty and loading rows, which differ only by layout.
     */
    static class StateViewHolder extends RecyclerView.ViewHolder {

        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
