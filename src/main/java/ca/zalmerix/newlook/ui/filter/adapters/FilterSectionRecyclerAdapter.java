/*
 * Builds one section of the filter list for a single group of options, shown as radio buttons for
 * single choice and as checkboxes otherwise. Rows show at most the first four options. The footer
 * opens a dialog over the whole list or, for the advisor section, calls the show-more listener.
 * Row taps and dialog confirmation write the selected flag straight into the shared options list,
 * then report the selected options with the section key to the filter listener. selectedPositions
 * and selectedRadio track the current single-choice pick so a new tap can clear the old one.
 */
package ca.zalmerix.newlook.ui.filter.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.cart.FilterOption;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterSectionRecyclerAdapter extends Section {
    private Context context;
    private String title;
    private OnShowMoreListener showMoreListener;


    private List<FilterOption> options;
    private OnFilterChangedListener filterListener;
    /**
     * Holds the radio last bound or tapped as selected; it is unchecked directly when another
     * option is picked.
     */
    private AppCompatRadioButton selectedRadio;
    /**
     * Only this section's title is ever used as a key, so it holds at most one entry: the index of
     * the current single-choice pick.
     */
    private HashMap<String, Integer> selectedPositions;
    private boolean singleChoice;
    private String key;

    public FilterSectionRecyclerAdapter(Context context, String name, String key, boolean singleChoice, OnFilterChangedListener filterListener) {
        // Passes the header, footer, item, loading and failed layouts to the Section base.
        super(R.layout.item_filter_title, R.layout.item_filter_text, R.layout.item_filter,
                R.layout.item_filter_section_loading, R.layout.item_filter_section_failed);
        this.context = context;
        this.title = name;
        this.key = key;
        this.singleChoice = singleChoice;
        this.filterListener = filterListener;
        selectedPositions = new HashMap<>();


    }

    /**
     * Takes a snapshot of the flags for the dialog; the dialog edits this copy, so cancelling
     * leaves options untouched.
     */
    private boolean[] getCheckedStates() {
        boolean[] checkedItems = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++)
            checkedItems[i] = options.get(i).isSelected();
        return checkedItems;
    }

    /**
     * Returns the first selected index, or -1 when none is selected, which the single-choice
     * dialog shows as no preselection.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).isSelected())
                return i;
        return -1;
    }

    private String[] getLabels() {
        String[] options = new String[this.options.size()];
        for (int i = 0; i < this.options.size(); i++)
            options[i] = this.options.get(i).getValue();
        return options;
    }

    /**
     * Never returns null; an empty list means nothing is selected.
     */
    private List<FilterOption> getSelectedItems() {
        ArrayList<FilterOption> selectedFilters = new ArrayList<>();
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).isSelected())
                selectedFilters.add(options.get(i));

        return selectedFilters;
    }

    @Override
    public int getContentItemsTotal() {
        // Caps the rows at four; e.g. 7 options give 4, 3 give 3, and null or empty (as for the
        // advisor section) gives 0.
        if (options == null || options.isEmpty())
            return 0;
        else if (options.size() < 4)
            return options.size();
        else return 4;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View v) {

        return new HeaderViewHolder(v);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View v) {
        return new ItemViewHolder(v);
    }


    @Override
    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is used directly as an index into options.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        if (singleChoice) {
            viewHolder.radioBtn.setVisibility(View.VISIBLE);
            viewHolder.checkBtn.setVisibility(View.GONE);
            viewHolder.radioBtn.setText(options.get(position).getValue());
            viewHolder.radioBtn.setChecked(options.get(position).isSelected());
            // Rebinding a selected row records it as the current pick, so a later tap can clear
            // it.
            if (options.get(position).isSelected()) {
                selectedPositions.put(title, position);
                selectedRadio = viewHolder.radioBtn;
            }

            viewHolder.radioBtn.setOnClickListener(v -> {
                // Stays -1 when nothing was picked, so the comparison below then always selects
                // the tapped option.
                int selectedPosition = -1;
                if (selectedPositions.containsKey(title)) {
                    selectedPosition = selectedPositions.get(title);
                    options.get(selectedPosition).setSelected(false);

                    if (selectedRadio != null) {
                        selectedRadio.setChecked(false);

                    }

                    selectedPositions.remove(title);
                }


                // Tapping a different option picks it; tapping the current pick leaves nothing
                // selected. Example: with option 2 picked, tapping 2 clears it, while tapping 1
                // clears 2 and picks 1.
                if (position != selectedPosition) {
                    options.get(position).setSelected(true);
                    AppCompatRadioButton radioButton = (AppCompatRadioButton) v;
                    radioButton.setChecked(true);
                    selectedRadio = radioButton;
                    selectedPositions.put(title, position);
                } else {
                    options.get(position).setSelected(false);

                    AppCompatRadioButton radioButton = (AppCompatRadioButton) v;
                    radioButton.setChecked(false);
                    selectedPositions.remove(title);
                }


                // Sent after every tap, including one that empties the selection.
                filterListener.onFilterChanged(getSelectedItems(), key);
            });
        } else {
            viewHolder.checkBtn.setVisibility(View.VISIBLE);
            viewHolder.radioBtn.setVisibility(View.GONE);
            viewHolder.checkBtn.setText(options.get(position).getValue());
            viewHolder.checkBtn.setChecked(options.get(position).isSelected());
            viewHolder.checkBtn.setOnClickListener(v -> {
                AppCompatCheckBox checkBox = (AppCompatCheckBox) v;
                checkBox.setChecked(checkBox.isChecked());
                // Copies the state the tap toggled into the option.
                options.get(position).setSelected(checkBox.isChecked());
                filterListener.onFilterChanged(getSelectedItems(), key);
            });
        }


    }

    public void setShowMoreListener(OnShowMoreListener showMoreListener) {
        this.showMoreListener = showMoreListener;
    }

    /**
     * Keeps the list by reference, so the selected flags set here are visible to whoever supplied
     * it.
     */
    public void setItems(List<FilterOption> items) {
        this.options = items;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioBtn)
        AppCompatRadioButton radioBtn;
        @BindView(R.id.checkBtn)
        AppCompatCheckBox checkBtn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View v) {
        return new FooterViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).title.setText(title);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        // The advisor section is recognised by its title matching the follow_advisor string; its
        // footer text is replaced.
        if (title.equals(context.getString(R.string.follow_advisor)))
            viewHolder.showMore.setText(context.getString(R.string.conseiller));
        viewHolder.showMore.setOnClickListener(v -> {
            if (title.equals(context.getString(R.string.follow_advisor))) {
                if (showMoreListener != null)
                    showMoreListener.onShowMore();
            } else {
                // Builds the dialog state from the full option list, not only the four visible
                // rows.
                boolean[] checkedItems = getCheckedStates();
                String[] labels = getLabels();
                int checkedItem = findSelectedIndex();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                if (singleChoice) {
                    builder.setSingleChoiceItems(labels, checkedItem, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finds the previously checked index in the working copy, then clears
                            // every entry, so at most one stays checked.
                            int temp = -1;
                            for (int i = 0; i < checkedItems.length; i++) {
                                if (checkedItems[i])
                                    temp = i;
                                checkedItems[i] = false;
                            }

                            // Tapping the already selected item clears the selection
                            if (temp == which) {

                                // Unchecking the row in the list view as well keeps the dialog's
                                // display in step with the working copy.
                                checkedItems[which] = false;
                                ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                            } else {


                                checkedItems[which] = true;

                            }
                        }
                    });
                } else
                    builder.setMultiChoiceItems(labels, checkedItems, (dialog, which, isChecked) -> {
                        // Multi-choice taps update only the working copy.
                        checkedItems[which] = isChecked;
                    });
                builder.setCancelable(true);
                builder.setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Holds the previously picked index while the loop walks the options.
                        int temp = -1;

                        // Applies the working copy to every option and keeps selectedPositions in
                        // step for single choice. Example: with a previous pick of 2 and a dialog
                        // pick of 0, step j=0 clears option 2 and records 0, and step j=2 changes
                        // nothing more.
                        for (int j = 0; j < options.size(); j++) {
                            boolean selectedItem = checkedItems[j];

                            options.get(j).setSelected(selectedItem);
                            if (singleChoice) {
                                if (selectedItem) {
                                    if (selectedPositions.containsKey(title)) {
                                        temp = selectedPositions.get(title);
                                        if (temp != j) {
                                            options.get(temp).setSelected(false);
                                            selectedPositions.remove(title);

                                        }
                                    }
                                    if (temp != j) {
                                        selectedPositions.put(title, j);

                                    }
                                } else if (Integer.valueOf(j).equals(selectedPositions.get(title))) {
                                    // Drops the record when the recorded option was unchecked in
                                    // the dialog.
                                    selectedPositions.remove(title);
                                }

                            }
                        }

                        // Reports the result on OK even when nothing changed.
                        filterListener.onFilterChanged(getSelectedItems(), key);

                    }
                });

                // Cancel discards the working copy, so options keep their previous flags.
                builder.setNeutralButton(context.getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();

                alertDialog.show();
            }
        });
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.showMore)
        TextView showMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View v) {
        return new FailedViewHolder(v);
    }

    class FailedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        public FailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by FilterActivity to open the advisors screen from the advisor section's footer.
     */
    public interface OnShowMoreListener {
        void onShowMore();
    }

    /**
     * name receives the section key, and this class always passes a non-null list of selected
     * options.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(List<FilterOption> options, String name);
    }

}
