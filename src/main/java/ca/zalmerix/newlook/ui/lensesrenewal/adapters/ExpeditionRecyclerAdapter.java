/*
 * One section of a sectioned RecyclerView that lists shipping methods under a title, each row a
 * radio button with a price line. The owner supplies the list with setItems and a mode with
 * setMode; onBindItemViewHolder reads mode, altMode and selectedPosition to decide which rows
 * appear checked. Dividers are drawn only above the first row and below the last. A click on a row
 * reports its code and the altMode flag to the SelectionListener and records the row position in
 * selectedPosition, which the next bind uses. Neither setter refreshes views by itself.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.ShippingMethod;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.List;

public class ExpeditionRecyclerAdapter extends Section {

    private final String title;
    private boolean altMode;
    private SelectionListener listener;
    /**
     * Starts at 0. Rows are checked only for 2 in alt mode or 1 in normal mode, so any other value
     * leaves every row unchecked.
     */
    private int mode;
    
    private Context context;
    /**
     * -1 means no row picked yet; positions start at 0, so nothing matches until a click sets it.
     */
    private int selectedPosition = -1;

    private List<ShippingMethod> items;

    public ExpeditionRecyclerAdapter(Context context, String title, boolean altmode) {
        // Layout ids for the header, item, loading and failed states, in the order the Section
        // constructor takes them.
        super(R.layout.item_expedition_title, R.layout.item_expedition, R.layout.item_filter_section_loading, R.layout.item_filter_section_failed);
        this.mode = 0;
        this.items = new ArrayList<>();
        this.title = title;
        this.altMode = altmode;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

     @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShippingMethod item = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A one-item list shows both dividers, since position 0 is also the last.
            if (position == getContentItemsTotal() - 1) {
                viewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomDivider.setVisibility(View.GONE);
            }

            if (position == 0) {
                viewHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topDivider.setVisibility(View.GONE);
            }
            // In alternate mode all rows follow the mode; otherwise only the last clicked row is checked
            if(altMode) {
                if (mode != 2) {
                    viewHolder.uncheck();
                } else {
                    viewHolder.check();
                }
            }
            else {
                // Saved so a click can report its row. In alt mode this is never called, so
                // position stays -1 and a click sets selectedPosition to -1.
                viewHolder.setPosition(position);
                // Example: with mode 1 and selectedPosition 2, only row 2 is checked. Recycled
                // holders are explicitly unchecked here so they do not keep an old state.
                if (mode != 1 || selectedPosition != position) {
                    viewHolder.uncheck();
                } else {
                    viewHolder.check();
                }
            }
            viewHolder.setExpeditionId(item.getCode());
            viewHolder.expeditionName.setText(item.getMethodTitle());
            // getPrice is a decimal string: "0.00" shows the free label and "12.50" shows "12.50
            // $". A non-numeric string makes parseDouble throw NumberFormatException.
            String cost =  Double.parseDouble(item.getPrice()) == 0 ? context.getString(R.string.free) :  item.getPrice() + " $";
            viewHolder.expeditionDuration.setText(cost);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).titleTxt.setText(title);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItems(List<ShippingMethod> items) {
        this.items = items;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's altMode flag as isStorePickupItem, and the code of the clicked
     * method.
     */
    public interface SelectionListener {
        void onSelected(boolean isStorePickupItem, String shippingMethodCode);
    }



    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView titleTxt;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expedition_name)
        AppCompatRadioButton expeditionName;
        @BindView(R.id.expedition_duration)
        TextView expeditionDuration;
        @BindView(R.id.top_divider)
        View topDivider;
        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.container)
        View container;

        private String expeditionId;
        /**
         * Stays -1 until the first bind in normal mode.
         */
        private int position = -1;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        
        public void check() {
            expeditionName.setChecked(true);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setExpeditionId(String expeditionId) {
            this.expeditionId = expeditionId;
        }

        public void uncheck() {
            expeditionName.setChecked(false);
        }
        @OnClick({R.id.expedition_name, R.id.container})
        public void onRadioOrContainerClicked() {
            // The click clears the button; it shows as checked again only when the row is next
            // bound with matching mode and position.
            expeditionName.setChecked(false);
            if(listener != null) {
                listener.onSelected(altMode, expeditionId);
                // Updated only when a listener is set, so without one a click changes no
                // selection.
                selectedPosition = this.position;
            }
        }
    }
}
