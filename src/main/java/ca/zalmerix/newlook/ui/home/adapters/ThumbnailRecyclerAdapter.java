/*
 * Shows a list of photo banners as thumbnails, either as large grid tiles or as small strip items,
 * and tracks a multi-selection over them. setItems replaces the data and empties the selection;
 * setSelectionMode and clearSelection only change state and redraw. A row click toggles that
 * banner in the selection when in selection mode, opens the full-screen photo pager when in
 * gallery mode, and otherwise does nothing by itself. In every case it then reports the banner and
 * a copy of the current selection to the listener.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Banner;
import ca.zalmerix.newlook.ui.others.PhotoPreviewActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThumbnailRecyclerAdapter extends RecyclerView.Adapter<ThumbnailRecyclerAdapter.ItemViewHolder> {

    private Context context;
    private OnThumbnailSelectedListener listener;
    private boolean isGallery;
    private boolean selectionMode = false;
    /**
     * Holds its own copy: setItems copies the caller's list, so later changes to that list do not
     * reach the adapter.
     */
    private List<Banner> items = new ArrayList<>();
    /**
     * Membership uses Banner equality through contains and remove, so two equal banners count as a
     * single selection.
     */
    private List<Banner> selectedItems = new ArrayList<>();

    // isGallery: large tiles for a grid; otherwise small thumbnails for a strip
    public ThumbnailRecyclerAdapter(Context context, OnThumbnailSelectedListener listener, boolean isGallery) {
        this.context = context;
        this.listener = listener;
        this.isGallery = isGallery;
    }

    public void setItems(List<Banner> items) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaves the selection untouched. Turning the mode off only hides the checkmarks, and turning
     * it back on shows the same picks again.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(isGallery ? R.layout.item_thumbnail_gallery : R.layout.item_thumbnail,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Banner banner = items.get(position);

        // The banner's url is loaded as a local file path, not a web address.
        Glide.with(context).load(new File(banner.getUrl())).into(holder.thumbnailImg);
        holder.checkImg.setVisibility(selectionMode && selectedItems.contains(banner) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                if (selectedItems.contains(banner)) {
                    selectedItems.remove(banner);
                } else {
                    selectedItems.add(banner);
                }
                // Only the tapped row is redrawn. getAdapterPosition gives its current place even
                // if items moved since it was bound.
                notifyItemChanged(holder.getAdapterPosition());
            } else if (isGallery) {
                context.startActivity(PhotoPreviewActivity.newIntent(context, banner.getUrl()));
            }
            if (listener != null)
                listener.onThumbnailSelected(banner, new ArrayList<>(selectedItems));
        });
    }

    public interface OnThumbnailSelectedListener {
        void onThumbnailSelected(Banner banner, List<Banner> selectedBanners);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail_image)
        ImageView thumbnailImg;
        @BindView(R.id.thumbnail_check)
        ImageView checkImg;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
