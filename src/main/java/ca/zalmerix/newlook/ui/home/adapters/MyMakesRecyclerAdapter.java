/*
 * Shows a flat, clickable list of manufacturer names, each capitalized for display. setMakes
 * copies the given makes into the adapter's own list and refreshes. A tap passes the make's name,
 * as stored, to the listener set in the constructor.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Manufacturer;

import java.util.ArrayList;
import java.util.List;

public class MyMakesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Manufacturer> makes = new ArrayList<>();
    private OnMakeClickListener listener;

    public MyMakesRecyclerAdapter(OnMakeClickListener listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changing it does not refresh the view until
     * notifyDataSetChanged is called.
     */
    public List<Manufacturer> getMakes() {
        return this.makes;
    }

    public void setMakes(List<Manufacturer> makes) {
        // The items are copied into the internal list, so later changes to the caller's list do
        // not reach the adapter.
        this.makes.clear();
        this.makes.addAll(makes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        Manufacturer m = makes.get(position);

        // Display only: "AUDI" shows as "Audi", and an empty name throws.
        holder.titleTxt.setText(m.getMakeName().substring(0, 1).toUpperCase() + m.getMakeName().substring(1).toLowerCase());

        // The listener gets the stored name, not the capitalized text shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onMakeClick(m.getMakeName());
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_makes, parent, false));
    }

    public interface OnMakeClickListener {
        void onMakeClick(String make);
    }

    /**
     * Holds the single title view of a make row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        private final View root;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.root = itemView;
        }

    }
}
