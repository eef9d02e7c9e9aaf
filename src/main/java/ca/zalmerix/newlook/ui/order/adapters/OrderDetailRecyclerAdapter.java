/*
 * Lays out one order as a fixed list of eight rows: the ordered date, the product, a tracking
 * title with the order number, then five tracking steps. The constructor maps the order status
 * once into statusCount. onBindViewHolder compares each step's number against it to show a done
 * icon, the highlighted current number or a plain number. getItemViewType picks the row kind by
 * position and onCreateViewHolder inflates the matching layout. The contact lens link reports taps
 * through ContactLensListener.
 */
package ca.zalmerix.newlook.ui.order.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.OrderSummary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_HEADER_STATUT = 2;
    private static final int TYPE_ITEM = 3;
    private static final int TYPE_PRODUCT = 4;
    /**
     * Not a view type: it is the number of tracking step rows that follow the headers.
     */
    private static final int TYPE_ITEM_COUNT = 5;

    private Context context;
    private OrderSummary order;
    /**
     * Rows before the first step; only assigned in getItemCount, so it stays 0 until that has run.
     */
    private int headerCount;
    /**
     * Current step plus one: step statusCount - 1 is highlighted and earlier steps show as done;
     * it starts at 0.
     */
    private int statusCount;

    /**
     * Gets the order's CRM id when the contact lens link is tapped.
     */
    public interface ContactLensListener {
        void onContactLensesClick(String orderCMDNumber);
    }

    private ContactLensListener listener;

    public OrderDetailRecyclerAdapter(Context context, OrderSummary order, ContactLensListener listener) {
        this.context = context;
        this.order = order;
        this.listener = listener;
        updateStatusCount();
    }

    // Maps the order status to the tracking step that is currently active; unknown statuses keep the previous value
    public void updateStatusCount() {
        // Throws NumberFormatException if the status is null or not a whole number, which also
        // fails the constructor. Example: status 2 gives 4, so steps 1 and 2 are done and step 3
        // is current; status 4 gives 6, so steps 1 to 4 are done and step 5, the last, is current.
        int orderStatus = Integer.parseInt(order.getOrderStatus());
        switch (orderStatus) {
            case 1:
            case 5:
                statusCount = 2;
                break;
            case 2:
                statusCount = 4;
                break;
            case 3:
                statusCount = 5;
                break;
            case 4:
                statusCount = 6;
                break;
            case 6:
                statusCount = 3;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always three header rows plus five step rows, eight in all, whatever the order holds.
        headerCount = 3;
        return headerCount + TYPE_ITEM_COUNT ;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are the three headers in a fixed order; every later position is a
        // tracking step.
        if (position == 0)
            return TYPE_HEADER;
        else if (position == 1)
            return TYPE_PRODUCT;
        else if (position == 2)
            return TYPE_HEADER_STATUT;
        else
            return TYPE_ITEM;
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderContentViewHolder) {
            OrderContentViewHolder orderContentViewHolder = (OrderContentViewHolder) holder;
            // If parsing fails the error is only logged and the calendar keeps the current moment,
            // so today's date is shown instead.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                calendar.setTime(dateFormat.parse(order.getOrderedDate()));
            } catch (ParseException pe) {
                timber.log.Timber.e("Getting Ordered Date" + pe.getMessage());
            }
            // The month name is French when the device language is French and English otherwise,
            // then its first letter is capitalised, e.g. janvier becomes Janvier; the text reads
            // day, month, year.
            String monthString = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault().getLanguage().equals("fr") ? Locale.FRENCH : Locale.ENGLISH);
            orderContentViewHolder.orderedDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + " " + monthString.substring(0, 1).toUpperCase() + monthString.substring(1) + " " + calendar.get(Calendar.YEAR));
        }

        if (holder instanceof ProductContentViewHolder) {
            ProductContentViewHolder productContentViewHolder = (ProductContentViewHolder) holder;
            String productText = order.getProductManufacturer();
            // Order types 1 to 4 prefix the manufacturer with a product word; any other type shows
            // the manufacturer alone, and a non-numeric type throws.
            if (Integer.parseInt(order.getOrderType()) == 1) {
                productText = this.context.getString(R.string.sunglasses) + " " + productText;
            } else if (Integer.parseInt(order.getOrderType()) == 3) {
                productText = this.context.getString(R.string.glasses) + " " + productText;
            } else if (Integer.parseInt(order.getOrderType()) == 2) {
                productText = this.context.getString(R.string.frame) + " " + productText;
            } else if (Integer.parseInt(order.getOrderType()) == 4) {
                // Contact lens orders hide the SKU and show a link that hands the order's CRM id
                // to the listener; a null manufacturer becomes an empty string here.
                productText = this.context.getString(R.string.contact_lens) + " " + ((productText != null)? productText : "" );
                productContentViewHolder.productSku.setVisibility(View.GONE);
                productContentViewHolder.seeContactLenses.setVisibility(View.VISIBLE);
                productContentViewHolder.seeContactLenses.setOnClickListener(view-> {
                    if(listener != null) {
                        listener.onContactLensesClick(order.getOrderCrmId());
                    }
                });
            }
            productContentViewHolder.productName.setText(productText);
            productContentViewHolder.productSku.setText(order.getProductSku());
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Status rows follow the header rows and are numbered from 1
            int itemPosition = position - headerCount + 1;
            // Holders are reused across rows, so both dividers and the background are reset before
            // the edge steps hide one divider.
            itemViewHolder.firstDivider.setVisibility(View.VISIBLE);
            itemViewHolder.secondDivider.setVisibility(View.VISIBLE);
            itemViewHolder.statusNumber.setBackgroundResource(0);
            // getItemCount() - TYPE_ITEM_COUNT is 3, the first step row, which hides its first
            // divider; position 7, the last step, hides its second divider.
            if (position == getItemCount() - TYPE_ITEM_COUNT) {
                itemViewHolder.firstDivider.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                itemViewHolder.secondDivider.setVisibility(View.GONE);
            }
            // With statusCount 4, steps 1 and 2 show the done icon, step 3 shows its number on the
            // active background, and steps 4 and 5 show plain numbers. With the starting value 0,
            // every step shows a plain number.
            if (itemPosition < statusCount - 1) {
                itemViewHolder.doneImage.setVisibility(View.VISIBLE);
                itemViewHolder.statusNumber.setVisibility(View.GONE);
            } else if (itemPosition == statusCount - 1) {
                itemViewHolder.statusNumber.setVisibility(View.VISIBLE);
                itemViewHolder.doneImage.setVisibility(View.GONE);
                itemViewHolder.statusNumber.setText(Integer.toString(itemPosition));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    itemViewHolder.statusNumber.setBackground(this.context.getResources().getDrawable(R.drawable.order_status_active));
                }
            }else {
                itemViewHolder.statusNumber.setVisibility(View.VISIBLE);
                itemViewHolder.doneImage.setVisibility(View.GONE);
                itemViewHolder.statusNumber.setText(Integer.toString(itemPosition));
            }
            // Indexes run 1 to 5, so status_list needs at least six entries; entry 0 is never
            // shown.
            String[] statusTitleList = this.context.getResources().getStringArray(R.array.status_list);
            itemViewHolder.title.setText(statusTitleList[itemPosition]);
        }

        if (holder instanceof TrackingStatusTitleViewHolder) {
            TrackingStatusTitleViewHolder itemViewHolder = (TrackingStatusTitleViewHolder) holder;
            // Shows the no_cmd label followed by the order's CRM id, the same id the lens link
            // passes on.
            String noCmnd = this.context.getString(R.string.no_cmd) + " " + order.getOrderCrmId();
            itemViewHolder.noCmd.setText(noCmnd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type gets its own row layout and holder class, which binds the row's views in
        // its constructor.
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_order_detail_tracking_status, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.item_order_detail_title, parent, false);
            return new OrderContentViewHolder(view);
        } else if (viewType == TYPE_PRODUCT) {
            view = inflater.inflate(R.layout.item_order_product, parent, false);
            return new ProductContentViewHolder(view);
        } else if (viewType == TYPE_HEADER_STATUT) {
            view = inflater.inflate(R.layout.item_order_detail_header, parent, false);
            return new TrackingStatusTitleViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.divider1)
        View firstDivider;
        @BindView(R.id.divider2)
        View secondDivider;
        @BindView(R.id.done_img)
        ImageView doneImage;
        @BindView(R.id.status_number)
        TextView statusNumber;
        @BindView(R.id.title)
        TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

    }

    public class ProductContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_sku)
        TextView productSku;

        @BindView(R.id.see_contact_lenses)
        TextView seeContactLenses;

        View rootView;

        ProductContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public class OrderContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ordered_date)
        TextView orderedDate;
        View rootView;

        OrderContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public class TrackingStatusTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_cmd)
        TextView noCmd;

        TrackingStatusTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
