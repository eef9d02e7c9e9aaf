/*
 * Lists manufacturers as checkable rows grouped by first letter for a fast-scroll RecyclerView.
 * setMakes capitalizes each name and marks the first make of every letter group. Binding then
 * shows a divider and the letter only on those rows. Tapping a row toggles its checkbox and writes
 * the state into the make's visible flag. getCheckedMakes reads that flag, so it reflects the
 * user's choices.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Manufacturer;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MakesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    private Context context;
    private List<Manufacturer> makes;
    /**
     * '#' is the starting value so the first make always opens a section, unless its own name
     * begins with '#'.
     */
    private Character lastSection = '#';

    public MakesRecyclerAdapter(Context context) {
        this.context = context;
        this.makes = new ArrayList<>();
    }

    /**
     * Requires a non-empty string; for example "bMW" becomes "Bmw".
     */
    private String capitalize(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    // Capitalizes names and flags the first make of each initial letter
    private void updateSections() {
        lastSection = '#';
        for (int i = 0; i < this.makes.size(); i++) {
            this.makes.get(i).setMakeName(capitalize(this.makes.get(i).getMakeName()));
            // The selected flag is reused to mark a section start. Names are compared after
            // capitalizing, so "audi", "Acura", "bmw" give Audi true, Acura false, Bmw true. Only
            // neighbouring names are compared, so the list must already be ordered by name for
            // each letter to form one group.
            this.makes.get(i).setSelected(this.makes.get(i).getMakeName().charAt(0) != lastSection);
            lastSection = this.makes.get(i).getMakeName().charAt(0);
        }

    }

    /**
     * Supplies the letter shown in the fast-scroll bubble for row i.
     */
    @Override
    public String getSectionName(int i) {
        return String.valueOf(makes.get(i).getMakeName().charAt(0)).toUpperCase();
    }

    /**
     * The visible flag is what a row's checkbox sets, so the result is the list of checked makes,
     * in list order.
     */
    public List<Manufacturer> getCheckedMakes() {
        List<Manufacturer> checked = new ArrayList<>();
        for (int i = 0; i < makes.size(); i++) {
            if (makes.get(i).isVisible())
                checked.add(makes.get(i));
        }

        return checked;
    }

    /**
     * The caller's list is kept and its items are renamed in place before the refresh.
     */
    public void setMakes(List<Manufacturer> makes) {
        this.makes = makes;

        updateSections();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // INVISIBLE rather than GONE keeps every row the same height whether or not it starts a
        // section.
        if (makes.get(position).isSelected()) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(String.valueOf(makes.get(position).getMakeName().charAt(0)).toUpperCase());
        } else {
            holder.text.setVisibility(View.INVISIBLE);
            holder.divider.setVisibility(View.INVISIBLE);
        }

        // The first row never gets a divider, since nothing sits above it.
        if (position == 0) {
            holder.divider.setVisibility(View.INVISIBLE);
        }

        holder.labelCheck.setText(String.valueOf(makes.get(position).getMakeName()));
        holder.labelCheck.setChecked(makes.get(position).isVisible());
        holder.labelCheck.setTag(makes.get(position));
        holder.labelCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatCheckedTextView check = (AppCompatCheckedTextView) v;
                // The checked view does not toggle itself here, so toggle() flips it.
                // getAdapterPosition then finds the make at the row's current position, not the
                // one captured at bind time.
                check.toggle();
                makes.get(viewHolder.getAdapterPosition()).setVisible(check.isChecked());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_make, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.section)
        TextView text;
        @BindView(R.id.labelCheck)
        AppCompatCheckedTextView labelCheck;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
