/*
 * Holds one selectable card: a label, an optional subtitle, a default image, an optional image for
 * the selected state, and a selected flag that can change. CardsRecyclerAdapter reads these values
 * when it binds a row and writes the flag back through setSelected on each accepted tap.
 */
package ca.zalmerix.newlook.ui.advisor.adapters;

import android.graphics.drawable.Drawable;

public class CardItem {

    private String label;
    private String subtitle;
    private Drawable drawable;
    private boolean selected;

    /**
     * Shown instead of drawable while the card is selected. Only the first constructor sets it, so
     * cards built with a subtitle always show one image.
     */
    private Drawable selectedDrawable;

    public CardItem(String label, Drawable drawable,
                    Drawable selectedDrawable, boolean selected) {
        this.label = label;
        this.drawable = drawable;
        this.selectedDrawable = selectedDrawable;
        this.selected = selected;
    }

    public CardItem(String label, String subtitle, Drawable drawable, boolean selected) {
        this.label = label;
        this.drawable = drawable;
        this.selected = selected;
        this.subtitle = subtitle;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return "Card{" +
                "label='" + label + '\'' +
                ", drawable=" + drawable +
                ", isSelected=" + selected +
                '}';
    }
}
