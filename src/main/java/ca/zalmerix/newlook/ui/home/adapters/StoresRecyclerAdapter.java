/*
 * Lists store locations as rows showing the name, a localized address, an optional distance and a
 * favourite marker, and reports row taps to a listener. The adapter keeps its own list, which
 * setStores refills. The favourite id is matched against each store as its row is bound, so both
 * setters redraw every row.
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
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoresRecyclerAdapter extends RecyclerView.Adapter<StoresRecyclerAdapter.ItemViewHolder> {

    private Context context;
    private List<StoreLocation> stores = new ArrayList<>();
    private Integer favoriteStoreId;
    private StoreClickListener listener;

    public StoresRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setStoreClickListener(StoreClickListener listener) {
        this.listener = listener;
    }

    public void setStores(List<StoreLocation> stores) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null list makes addAll throw.
        this.stores.clear();
        this.stores.addAll(stores);
        notifyDataSetChanged();
    }

    // The id of the user's favourite store, which the presenter puts first (null when there is none)
    public void setFavoriteStoreId(Integer favoriteStoreId) {
        this.favoriteStoreId = favoriteStoreId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        StoreLocation store = stores.get(position);
        // Any language other than French shows the English address.
        boolean isEn = !Locale.getDefault().getLanguage().equals("fr");

        holder.nameTxt.setText(store.getName());
        holder.addressTxt.setText(isEn ? store.getAddressEn() : store.getAddressFr());

        // distance is in km, -1 when the user's location is unknown
        if (store.getDistance() != null && store.getDistance() >= 0) {
            holder.distanceTxt.setVisibility(View.VISIBLE);
            // One decimal in the device locale: 2.345 becomes "2.3 km", or "2,3 km" under a French
            // locale.
            holder.distanceTxt.setText(String.format(Locale.getDefault(), "%.1f km", store.getDistance()));
        } else {
            holder.distanceTxt.setVisibility(View.GONE);
        }

        // A null favourite id marks no row.
        boolean favorite = favoriteStoreId != null && store.getId() == favoriteStoreId;
        holder.favoriteTxt.setVisibility(favorite ? View.VISIBLE : View.GONE);

        // The listener is read at tap time, so one set after binding still receives taps; when
        // none is set, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onStoreClicked(store);
        });
    }

    public interface StoreClickListener {
        void onStoreClicked(StoreLocation store);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.store_favorite)
        TextView favoriteTxt;
        @BindView(R.id.store_name)
        TextView nameTxt;
        @BindView(R.id.store_address)
        TextView addressTxt;
        @BindView(R.id.store_distance)
        TextView distanceTxt;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the four TextView fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
