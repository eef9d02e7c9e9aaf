/*
 * Builds a bottom-docked list picker entirely in code behind a thin wrapper whose methods delegate
 * to an inner Dialog. The dialog opens with a spinning progress bar until setItems replaces it
 * with one tappable row per item. Tapping a row highlights it and remembers its id, and the
 * header's Done button passes that id to the listener, whose return value decides whether the
 * dialog closes. Cancel closes it without calling the listener.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.dimens.DimensUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomPickerDialog {

    private PickerDialog dialog;

    public BottomPickerDialog(Context context) {
        dialog = new PickerDialog(context);
    }

    public void show() {
        dialog.show();
    }

    public void setTitle(int resId) {
        dialog.setTitleResource(resId);
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        dialog.setOnItemPickedListener(listener);
    }

    public void setItems(List<PickerItem> items) {
        dialog.setItems(items);
    }

    /**
     * Overrides the default set in the constructor, where both back-press and outside-touch
     * cancelling are on.
     */
    public void setCancelable(boolean b) {
        dialog.setCancelable(b);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Called only from the Done button, with the view id of the last tapped row; Cancel, back
     * press and outside touch never call it.
     */
    public interface OnItemPickedListener {
        //return true to dismiss the dialog
        boolean onItemPicked(int itemId);
    }

    /**
     * Holds the selection state: row taps write hasSelection and selectedId, Done reads them, and
     * setItems resets hasSelection so a new list starts unselected.
     */
    private class PickerDialog extends Dialog implements View.OnClickListener {

        private List<PickerItem> items = new ArrayList<>();
        private LinearLayout contentLayout, listLayout;
        private ProgressBar progressBar;
        private TextView titleView;
        private OnItemPickedListener pickListener;
        /**
         * Field initializers run after super(context) returns and before the constructor body, so
         * getContext() is usable here; itemHeight sizes the progress bar and, with padding above
         * and below, each row.
         */
        private int itemHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_32_dp);
        private int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8_dp);
        /**
         * Stays false until a row is tapped; selectedId is meaningful only while this is true.
         */
        private boolean hasSelection;
        private int selectedId;


        Typeface titleTypeface = android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.museosans_700);
        Typeface bodyTypeface = android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.museosans_500);

        public PickerDialog(final Context context) {
            super(context);

            // The root is half as tall as the y value returned by DimensUtils.getScreenSize, and
            // the same params are passed to setContentView below.
            ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.getScreenSize(getContext()).y/2);
            //root layout
            contentLayout = new LinearLayout(getContext());
            contentLayout.setLayoutParams(rootParams);
            contentLayout.setBackgroundColor(Color.WHITE);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setPadding(0,0,0,padding);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listLayout = new LinearLayout(getContext());
            listLayout.setLayoutParams(params);
            listLayout.setBackgroundColor(Color.WHITE);
            listLayout.setOrientation(LinearLayout.VERTICAL);

            progressBar = new ProgressBar(getContext());
            LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(itemHeight , itemHeight);
            pbParams.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(pbParams);
            // The progress bar is always child 0 of listLayout; setItems relies on that index when
            // it removes old rows.
            listLayout.addView(progressBar);

            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(listLayout);

            // Must run before setContentView, since Android rejects window feature requests once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            contentLayout.addView(createHeader());
            contentLayout.addView(scrollView);

            setContentView(contentLayout,rootParams);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            // Bottom gravity with full width and wrap-content height docks the sheet at the screen
            // bottom; the transparent window background leaves only the white content visible.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        }

        /**
         * With a selection but no listener, Done does nothing; with no selection it shows a toast.
         * Because row taps record a selection only when a listener exists, a dialog without a
         * listener always reaches the toast branch.
         */
        private void onDoneClicked() {
                if (hasSelection) {
                    if (pickListener != null) {
                        if (pickListener.onItemPicked(selectedId)) {
                            dismiss();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.nothing_picked), Toast.LENGTH_SHORT).show();
                }
        }

        /**
         * Resets every TextView row to a white background before the tapped row is highlighted;
         * the progress bar is skipped because it is not a TextView.
         */
        private void clearHighlights(){
            for (int i = 0; i < listLayout.getChildCount(); i++) {
                View view = listLayout.getChildAt(i);
                if (view instanceof TextView) {
                    view.setBackgroundColor(Color.WHITE);
                }
            }
        }

        /**
         * Lays out Cancel at the left by default, the title centered and Done aligned right, all
         * vertically centered. titleView is assigned here during construction, so setTitleText
         * finds it set afterwards.
         */
        public View createHeader() {
            RelativeLayout header = new RelativeLayout(getContext());
            header.setBackgroundColor(getContext().getResources().getColor(R.color.bottom_dialog_header_bg));
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);

            RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            doneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            doneParams.addRule(RelativeLayout.CENTER_VERTICAL);

            RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
            //cancel button
            TextView cancelView = new TextView(getContext());
            cancelView.setLayoutParams(cancelParams);
            cancelView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            cancelView.setText(getContext().getString(android.R.string.cancel));
            cancelView.setTypeface(bodyTypeface);
            cancelView.setPadding(padding,padding,padding,padding);
            cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            TextView doneView = new TextView(getContext());
            doneView.setText(getContext().getString(R.string.done));
            doneView.setTypeface(bodyTypeface);
            doneView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            doneView.setPadding(padding,padding,padding,padding);
            doneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDoneClicked();
                }
            });

            titleView = new TextView(getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTypeface(titleTypeface);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            titleView.setPadding(padding,padding*1,padding,padding*1);

            header.addView(cancelView);
            header.addView(titleView);
            titleView.setLayoutParams(titleParams);


            header.addView(doneView);
            doneView.setLayoutParams(doneParams);

            return header;
        }


        public void setTitleResource(int resId) {
            setTitleText(getContext().getString(resId));
        }

        public void setOnItemPickedListener(OnItemPickedListener listener){
            pickListener = listener;
        }

        public void setTitleText(String text){
            if (titleView != null) titleView.setText(text);
        }

        /**
         * Hides the progress bar and removes every row after index 0, so repeated calls replace
         * rows rather than append. Example: with the bar and three rows, getChildCount() is 4 and
         * removeViews(1, 3) leaves only the bar; on the first call the count is 1 and nothing is
         * removed. The old selectedId stays until the next tap.
         */
        public void setItems(List<PickerItem> items) {
            progressBar.setVisibility(View.GONE);
            listLayout.removeViews(1, listLayout.getChildCount() - 1);
            hasSelection = false;
            this.items.clear();
            this.items.addAll(items);

            for (PickerItem item: this.items) {
                addItemView(item);
            }
        }

        /**
         * Each row takes the item's id as its view id, which onClick reads back as selectedId, so
         * rows need distinct ids to be told apart. Rows are itemHeight plus padding on both sides,
         * one centered line ending in an ellipsis, over the theme's selectableItemBackground.
         */
        public void addItemView(PickerItem item) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight+padding+padding);
            TextView itemView = new TextView(getContext());
            itemView.setTypeface(bodyTypeface);
            itemView.setId(item.getId());
            itemView.setLayoutParams(params);
            itemView.setMaxLines(1);
            itemView.setEllipsize(TextUtils.TruncateAt.END);
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.getName());
            itemView.setOnClickListener(this);
            itemView.setTextColor(ThemeColors.buildColorStateList(getContext()));
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            itemView.setBackgroundResource(outValue.resourceId);
            itemView.setPadding(padding,padding,padding,padding);
            listLayout.addView(itemView);
        }


        /**
         * Taps register only when a listener is set: the old highlight is cleared, this row gets
         * the accent highlight and its view id becomes the pending selection. Nothing reaches the
         * listener until Done.
         */
        @Override
        public void onClick(View view) {
            if (pickListener != null) {
                clearHighlights();
                view.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccentHighlight));
                hasSelection = true;
                selectedId = view.getId();
            }
        }
    }
}
