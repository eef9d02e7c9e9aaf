/*
 * Shows a header row followed by one selectable row per CardItem, and keeps each card's selected
 * flag in step with its check mark. Position 0 is the header and position n maps to card n-1. Taps
 * on a row or on its check toggle the card, swap its image, and report to CardsListener. A tap
 * that would go past numberMax selected cards is refused and reported instead.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.advisor.adapters.CardItem;

import java.util.ArrayList;
import java.util.List;

public class CardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String headerTitle;
    private String headerSubtitle;
    private String headerNote;
    /**
     * The caller's list is kept and read directly, so changes to it or to its cards show up on the
     * next bind.
     */
    private List<CardItem> cards;
    private CardsListener listener;
    /**
     * Only values above 0 enforce the limit, so 0 behaves like -1.
     */
    private int numberMax;


    /**
     * Callbacks from card taps. onActionRequired fires when the limit blocks a new selection.
     * onSelectionChanged fires after each accepted toggle, with true while at least one card is
     * selected.
     */
    public interface CardsListener {
        void onActionRequired();

        void onSelectionChanged(boolean hasSelection);
    }


    // numberMax: how many cards can be selected, -1 for no limit; selecting one more asks for an account
    public CardsRecyclerAdapter(Context context, String headerTitle, String headerSubtitle, String headerNote, List<CardItem> cards, CardsListener listener, int numberMax) {
        this.numberMax = numberMax;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerNote = headerNote;
        this.cards = cards;
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {

        // position 0 is the header (type 2), every other row is a card (type 1)
        if (position == 0) {
            return 2;
        }

        return 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The view type picks the layout: 1 inflates a card row, 2 the header, and any other value
        // throws.
        if (viewType == 1)
            return new CardsRecyclerAdapter.ItemViewHolder(inflater.inflate(R.layout.item_card_check,
                    parent, false));
        else if (viewType == 2)
            return new CardsRecyclerAdapter.HeaderViewHolder(inflater.inflate(
                    R.layout.item_header_title_cards, parent, false));
        else
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CardsRecyclerAdapter.HeaderViewHolder) {

            CardsRecyclerAdapter.HeaderViewHolder headerHolder = (CardsRecyclerAdapter.HeaderViewHolder) holder;
            headerHolder.titleLabel.setText(this.headerTitle);
            headerHolder.subtitleLabel.setText(this.headerSubtitle);

            // An empty note hides the note view instead of showing blank text.
            if (!this.headerNote.isEmpty()) {
                headerHolder.noteLabel.setText(this.headerNote);
            } else {
                headerHolder.noteLabel.setVisibility(View.GONE);
            }

        } else if (holder instanceof CardsRecyclerAdapter.ItemViewHolder) {
            bindItem((CardsRecyclerAdapter.ItemViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty card list still shows one row.
        return this.cards.size() + 1;
    }

    private void bindItem(final CardsRecyclerAdapter.ItemViewHolder holder, int position) {

        // cards start after the header row
        int itemPosition = position - 1;

        // The selected image is used only when the card is selected and has one; otherwise the
        // plain drawable is shown.
        holder.imageView.setImageDrawable(this.cards.get(itemPosition).isSelected() && this.cards.get(itemPosition).getSelectedDrawable() != null ? this.cards.get(itemPosition).getSelectedDrawable() : this.cards.get(itemPosition).getDrawable());

        holder.labelCheck.setText(String.valueOf(this.cards.get(itemPosition).getLabel()));
        holder.labelCheck.setChecked(this.cards.get(itemPosition).isSelected());

        holder.labelCheck.setOnClickListener(view -> {

            // Limit check: with numberMax 2 and two cards already selected, tapping an unselected
            // third card calls onActionRequired and changes nothing. Tapping a selected card still
            // goes on to clear it.
            if (!this.cards.get(itemPosition).isSelected() && numberMax > 0 && getSelectedItems().size() >= numberMax) {
                listener.onActionRequired();
                return;
            }

            AppCompatCheckedTextView check = (AppCompatCheckedTextView) view;

            // The check is toggled first and the card's flag is then copied from it, so view and
            // model agree. The listener is told only after the flag is stored, so getSelectedItems
            // counts this tap.
            check.toggle();

            if (this.cards.get(itemPosition).getSelectedDrawable() != null) {
                holder.imageView.setImageDrawable(holder.labelCheck.isChecked() ? this.cards.get(itemPosition).getSelectedDrawable() : this.cards.get(itemPosition).getDrawable());
            }

            this.cards.get(itemPosition).setSelected(check.isChecked());

            listener.onSelectionChanged(!getSelectedItems().isEmpty());

        });

        // Tapping anywhere on the row does the same as tapping the check, by toggling labelCheck
        // from outside.
        holder.rootView.setOnClickListener(view -> {

            if (!this.cards.get(itemPosition).isSelected() && numberMax > 0 && getSelectedItems().size() >= numberMax) {
                listener.onActionRequired();
                return;
            }

            holder.labelCheck.toggle();

            if (this.cards.get(itemPosition).getSelectedDrawable() != null) {
                holder.imageView.setImageDrawable(holder.labelCheck.isChecked() ? this.cards.get(itemPosition).getSelectedDrawable() : this.cards.get(itemPosition).getDrawable());
            }

            this.cards.get(itemPosition).setSelected(holder.labelCheck.isChecked());

            listener.onSelectionChanged(!getSelectedItems().isEmpty());

        });
    }

    // position is a card index; an index past the last card (2 for two cards) selects every card
    public void selectItem(int position) {
        // With three cards, position 1 selects only the second card and clears the others. A
        // position of 3 or more selects all, and a negative position clears all. The whole list is
        // then redrawn.
        for (int i = 0; i < this.cards.size(); i++) {
            this.cards.get(i).setSelected(i == position || position >= this.cards.size());
        }
        notifyDataSetChanged();
    }

    public List<CardItem> getItems() {
        return this.cards;
    }

    public List<CardItem> getSelectedItems() {

        // Builds a new list on each call, in card order; it is empty when nothing is selected.
        List<CardItem> selected = new ArrayList<>();

        for (int i = 0; i < this.cards.size(); i++) {
            if (this.cards.get(i).isSelected()) {
                selected.add(this.cards.get(i));
            }
        }

        return selected;
    }

    /**
     * Holder for one card row. rootView is the whole row view, kept so that a tap anywhere on the
     * card can toggle it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView1)
        ImageView imageView;

        @BindView(R.id.labelCheck)
        AppCompatCheckedTextView labelCheck;

        @BindView(R.id.cardView1)
        CardView cardView;

        private View rootView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_label1)
        TextView titleLabel;

        @BindView(R.id.section_label2)
        TextView subtitleLabel;

        @BindView(R.id.section_label3)
        TextView noteLabel;


        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
