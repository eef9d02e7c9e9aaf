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

    private Context context;
    private String headerTitle;
    private String headerSubtitle;
    private String headerNote;
    private List<CardItem> cards;
    private CardsListener listener;
    private int numberMax;

    public interface CardsListener {
        void onActionRequired();

        void onSelectionChanged(boolean hasSelection);
    }

    public interface OnCardsListener extends CardsListener {
        void onActionClicked();

        void onValidationChanged(boolean validated);

        @Override
        default void onActionRequired() {
            onActionClicked();
        }

        @Override
        default void onSelectionChanged(boolean hasSelection) {
            onValidationChanged(hasSelection);
        }
    }

    // numberMax: how many cards can be selected, -1 for no limit; selecting one more asks for an account
    public CardsRecyclerAdapter(Context context, String headerTitle, String headerSubtitle, String headerNote,
                                List<CardItem> cards, CardsListener listener, int numberMax) {
        this.context = context;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerNote = headerNote;
        this.cards = cards;
        this.listener = listener;
        this.numberMax = numberMax;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 1)
            return new ItemViewHolder(inflater.inflate(R.layout.item_card_check, parent, false));
        else
            return new HeaderViewHolder(inflater.inflate(R.layout.item_header_title_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.sectionLabel1.setText(this.headerTitle);
            headerViewHolder.sectionLabel2.setText(this.headerSubtitle);

            if (!this.headerNote.isEmpty()) {
                headerViewHolder.sectionLabel3.setText(this.headerNote);
            } else {
                headerViewHolder.sectionLabel3.setVisibility(View.GONE);
            }

        } else if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size() + 1;
    }

    private void bindItem(final ItemViewHolder holder, int itemPosition) {

        CardItem card = this.cards.get(itemPosition);

        holder.imageView.setImageDrawable(card.isSelected() && card.getSelectedDrawable() != null
                ? card.getSelectedDrawable() : card.getDrawable());
        holder.labelCheck.setText(card.getLabel());
        holder.labelCheck.setChecked(card.isSelected());

        holder.labelCheck.setOnClickListener(view -> toggle(holder, card));
        holder.rootView.setOnClickListener(view -> toggle(holder, card));
    }

    private void toggle(ItemViewHolder holder, CardItem card) {

        if (!card.isSelected() && numberMax > 0 && getSelectedItems().size() >= numberMax) {
            listener.onActionRequired();
            return;
        }

        card.setSelected(!card.isSelected());
        holder.labelCheck.setChecked(card.isSelected());

        if (card.getSelectedDrawable() != null) {
            holder.imageView.setImageDrawable(card.isSelected() ? card.getSelectedDrawable() : card.getDrawable());
        }

        listener.onSelectionChanged(!getSelectedItems().isEmpty());
    }

    // position is a card index; an index past the last card (2 for two cards) selects every card
    public void selectItem(int position) {
        for (int i = 0; i < this.cards.size(); i++) {
            this.cards.get(i).setSelected(i == position || position >= this.cards.size());
        }
        notifyDataSetChanged();
    }

    public List<CardItem> getItems() {
        return this.cards;
    }

    public List<CardItem> getSelectedItems() {

        List<CardItem> selected = new ArrayList<>();

        for (int i = 0; i < this.cards.size(); i++) {
            if (this.cards.get(i).isSelected()) {
                selected.add(this.cards.get(i));
            }
        }

        return selected;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView1)
        ImageView imageView;

        @BindView(R.id.labelCheck)
        AppCompatCheckedTextView labelCheck;

        @BindView(R.id.cardView1)
        CardView cardView1;

        private View rootView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_label1)
        TextView sectionLabel1;

        @BindView(R.id.section_label2)
        TextView sectionLabel2;

        @BindView(R.id.section_label3)
        TextView sectionLabel3;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
