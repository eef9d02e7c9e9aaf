/*
 * Supplies one titled section of lens orders to a sectioned RecyclerView adapter: a fixed header
 * plus one row per OrderItem. Each row shows the ordered date as day, month name and year, a
 * status label looked up in the status_list string array, and an order id. The caller first sets
 * the list with setOrders and optionally a click listener, then has the outer adapter refresh. A
 * row tap passes the OrderItem at the bound position to the listener.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.OrderItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The four layouts passed to the Section constructor are, in order, the header, item, loading and
 * failed states.
 */
public class LensesOrdersRecyclerAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.Section {

    private final String title;
    /**
     * Loaded once in the constructor; statusText reads indices 1 to 5, so the array needs at least
     * six entries.
     */
    String[] statuses;
    private List<OrderItem> orders = new ArrayList<>();
    private OnLensesOrderClickListener listener;
    private Context context;

    public LensesOrdersRecyclerAdapter(Context context, String title) {
        super(R.layout.item_lenses_order_title,
                R.layout.item_order,
                R.layout.dialog_loading,
                R.layout.item_filter_section_failed);
        this.title = title;
        this.context = context;
        // Resources are read from the Context given here; that same Context later formats the
        // status and order id strings.
        statuses = context.getResources().getStringArray(R.array.status_list);
    }

    @Override
    public int getContentItemsTotal() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    // Maps an order status code to its label in status_list
    public String statusText(int status) {
        // Codes 1 and 5 both give statuses[1]; for example, code 2 gives statuses[3] and code 6
        // gives statuses[2]. Any code outside 1 to 6 gives an empty string, so the row shows the
        // status prefix with nothing after it.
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
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // position indexes this section's orders, not the whole RecyclerView.
            if (orders.get(position) != null) {
                OrderItem order = this.orders.get(position);
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    // The date must match "yyyy-MM-dd HH:mm:ss"; if parsing fails, the error is
                    // logged and cal keeps the current time, so the row shows today's date.
                    cal.setTime(sdf.parse(order.getOrderedDate()));
                } catch (ParseException e) {
                    timber.log.Timber.e("Getting Ordered Date", e.getMessage());
                }
                // The month name is French when the device language is "fr" and English in every
                // other case.
                String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault().getLanguage().equals("fr") ? Locale.FRENCH : Locale.ENGLISH);
                // The first letter of the month is upper-cased because French names come back
                // lower-case, so "mars" shows as "Mars".
                holder.titleTxt.setText(cal.get(Calendar.DAY_OF_MONTH) + " " + month.substring(0, 1).toUpperCase() + month.substring(1) + " " + cal.get(Calendar.YEAR));
                // The status comes as a String; a value that isn't an integer throws
                // NumberFormatException during binding.
                String status = statusText(Integer.parseInt(order.getOrderStatus()));
                String statutStr = context.getResources().getString(R.string.statut) + ": " + status;
                holder.subtitleTxt.setText(statutStr);
                // R.string.cmd is a format string, filled with the order id.
                holder.subsubtitleTxt.setText(context.getResources().getString(R.string.cmd, order.getOrderId()));
            }

            // The lambda captures the position at bind time and looks up the order when the row is
            // tapped. If no listener is set, taps do nothing.
            holder.root.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOrderClick(orders.get(position));
                }
            });
        }else if(viewHolder instanceof HeaderViewHolder)
            ((HeaderViewHolder) viewHolder).titleTxt.setText(orders.get(position).getOrderedDate());
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens.
     */
    public void setListener(OnLensesOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored by reference and no refresh is triggered here, so the caller must notify
     * the outer adapter.
     */
    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * The header always shows the constructor's title, whatever the orders contain.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((HeaderViewHolder) viewHolder).titleTxt.setText(title);
    }

    public interface OnLensesOrderClickListener {
        void onOrderClick(OrderItem item);
    }

    /**
     * Holds the single title view of the section header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleTxt;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one order row; the views are filled by ButterKnife from the item_order
     * layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.subtitleTxt)
        TextView subtitleTxt;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.subsubtitleTxt)
        TextView subsubtitleTxt;
        @BindView(R.id.arrow)
        ImageView arrow;

        /**
         * The whole row view, which receives the click listener.
         */
        View root;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            root = view;
        }

    }
}
