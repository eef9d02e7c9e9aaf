/*
 * Lists products with a loading row at the end while loading is on, and supports removing a row
 * and putting it back at the same place. Every product is drawn as saved, because bind always gets
 * true. Taps on a row or its star go to a ProductActionListener with the product and its current
 * position. removeItem and restoreItem notify single changes, so the list animates instead of
 * redrawing.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Product;

import java.util.ArrayList;
import java.util.List;

public class SelectionProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_LOADING = 2;

    private List<Product> products = new ArrayList<>();
    private boolean loading = false;
    private ProductActionListener listener;

    /**
     * The context is not used.
     */
    public SelectionProductsAdapter(Context context) {
    }

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    public void setProducts(List<Product> products) {
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into products, or List.remove throws. Calling restoreItem
     * with the same product and position undoes this.
     */
    public void removeItem(int position) {
        products.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(Product product, int position) {
        products.add(position, product);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 products with loading on give 5 rows, and position 4 is the loading row.
        return position < products.size() ? TYPE_PRODUCT : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return products.size() + (loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolder(inflater.inflate(R.layout.item_product, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.dialog_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The loading row has nothing to bind.
        if (!(viewHolder instanceof ProductViewHolder)) {
            return;
        }
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        Product product = products.get(position);
        holder.bind(product, true);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onProductClicked(product);
        });
        // The position is read at tap time, so after earlier removals it still matches the current
        // list. With no header row, it equals the index removeItem expects.
        holder.wishlistImg.setOnClickListener(v -> {
            if (listener != null)
                listener.onRemoveClicked(product, holder.getAdapterPosition());
        });
    }

    public interface ProductActionListener {
        void onProductClicked(Product product);

        void onRemoveClicked(Product product, int position);
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
