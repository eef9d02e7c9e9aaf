/*
 * Holds one selected index, starting at 0, and notifies a single listener only when the value
 * really changes; setting the current value again, or setting it with no listener, notifies no
 * one.
 */
package ca.zalmerix.newlook.utils.viewsutils.selection;

public class SelectionTracker {

    private int selection;
    private OnSelectionChangedListener listener;

    public void setSelection(int selection) {
        if (this.selection == selection) {
            return;
        }
        this.selection = selection;
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
