/*
 * Drives the home list: an optional order card first, then one row per product, then a loading row
 * while loading is on. Positions are shifted by offerCount everywhere, so when a card is shown an
 * adapter position is one more than the product index. The setters replace or extend the data and
 * redraw every row. Taps on rows go to a ProductActionListener, and FrameChecker decides whether a
 * product shows as saved. The order's status code is turned into a label from the status_list
 * array.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;

import java.util.ArrayList;
import java.util.List;

public class HomeProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and read back by onCreateViewHolder.
     */
    private static final int TYPE_OFFER = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_LOADING = 2;

    private Context context;
    /**
     * Loaded once in the constructor. statusText reads it up to index 5, so status_list needs at
     * least six entries.
     */
    private String[] statuses;
    private List<Product> products = new ArrayList<>();
    /**
     * May be null or lack an order with a CRM number; in either case no card is shown.
     */
    private CartSummary offer;
    private boolean loading = false;
    private ProductActionListener listener;
    private FrameChecker frameChecker;

    public HomeProductsAdapter(Context context) {
        this.context = context;
        statuses = context.getResources().getStringArray(R.array.status_list);
    }

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    public void setFrameChecker(FrameChecker frameChecker) {
        this.frameChecker = frameChecker;
    }

    public void setOffer(CartSummary offer) {
        this.offer = offer;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * alter the rows.
     */
    public void setProducts(List<Product> products) {
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void addProducts(List<Product> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    // productIndex counts products only, the order card is not included
    public void refreshItem(int productIndex) {
        // With an order card shown, refreshItem(2) redraws adapter position 3.
        notifyItemChanged(productIndex + offerCount());
    }

    // An order is shown only when it has a CRM number
    private boolean hasOffer() {
        return offer != null && offer.getOrder() != null && offer.getOrder().getOrderCrmId() != null;
    }

    private int offerCount() {
        return hasOffer() ? 1 : 0;
    }

    // Maps an order status code to its label in status_list
    private String statusText(int status) {
        // For instance, status 2 returns statuses[3]. Codes 1 and 5 give the same entry, and any
        // code outside 1 to 6 gives an empty string.
        switch (status) {
            case 1:
                return this.statuses[1];
            case 2:
                return this.statuses[3];
            case 3:
                return this.statuses[4];
            case 4:
                return this.statuses[5];
            case 5:
                return this.statuses[1];
            case 6:
                return this.statuses[2];
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // Example with an order card, 5 products and loading on: position 0 is the card, positions
        // 1 to 5 are products, and position 6 is the loading row.
        if (position < offerCount()) {
            return TYPE_OFFER;
        }
        if (position - offerCount() < products.size()) {
            return TYPE_PRODUCT;
        }
        return TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        // With that example this returns 1 + 5 + 1 = 7.
        return offerCount() + products.size() + (loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_OFFER) {
            return new OfferViewHolder(inflater.inflate(R.layout.item_order, parent, false));
        } else if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolder(inflater.inflate(R.layout.item_product, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.dialog_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows need no data, so only the order card and product rows are bound.
        if (viewHolder instanceof OfferViewHolder) {
            bindOffer((OfferViewHolder) viewHolder);
        } else if (viewHolder instanceof ProductViewHolder) {
            // Subtracting offerCount turns the adapter position into an index into products.
            bindProduct((ProductViewHolder) viewHolder, position - offerCount());
        }
    }

    private void bindOffer(OfferViewHolder holder) {
        OrderSummary order = offer.getOrder();
        holder.titleTxt.setText(context.getResources().getString(R.string.cmd, order.getOrderCrmId()));
        // A null status shows an empty label. Otherwise Integer.parseInt reads the string as a
        // decimal code, so it must hold only an optional sign and digits.
        String status = order.getOrderStatus() == null ? "" : statusText(Integer.parseInt(order.getOrderStatus()));
        holder.subtitleTxt.setText(context.getResources().getString(R.string.statut) + ": " + status);
        // The link to all orders appears only when more than one order is active. Otherwise it is
        // hidden, so a recycled card doesn't keep an old link.
        if (offer.getTotalActive() > 1) {
            holder.subsubtitleTxt.setVisibility(View.VISIBLE);
            holder.subsubtitleTxt.setText(R.string.my_orders);
            holder.subsubtitleTxt.setOnClickListener(v -> {
                if (listener != null)
                    listener.openOrders();
            });
        } else {
            holder.subsubtitleTxt.setVisibility(View.GONE);
        }
        // Listeners are set on every bind and check for null at click time, so a listener set
        // after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.openPromotion(order);
        });
    }

    private void bindProduct(ProductViewHolder holder, int productIndex) {
        Product product = products.get(productIndex);
        // Without a FrameChecker, every product shows as not saved.
        holder.bind(product, frameChecker != null && frameChecker.contains(product.getObjectId()));

        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.openFrame(product);
        });
        // The position is read when the star is tapped, not at bind time, so it stays correct
        // after rows above have moved. Subtracting the card offset gives a product index.
        holder.wishlistImg.setOnClickListener(v -> {
            if (listener != null)
                listener.removeFrame(product, holder.getAdapterPosition() - offerCount());
        });
    }

    /**
     * removeFrame receives an index into the product list that is already adjusted for the order
     * card.
     */
    public interface ProductActionListener {
        void openFrame(Product product);

        void removeFrame(Product product, int productIndex);

        void openPromotion(OrderSummary order);

        void openOrders();
    }

    /**
     * ButterKnife binds its three text views in the constructor, and bindOffer fills them.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.subtitleTxt)
        TextView subtitleTxt;
        @BindView(R.id.subsubtitleTxt)
        TextView subsubtitleTxt;

        OfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the loading layout; nothing is bound to it.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
