/*
 * Reads and acts on views as a user would see them, counting only visible views. texts lays a view
 * out wide and tall so that all its rows are measured, then returns its texts. click and pick use
 * it to lay the screen out before searching, and to report what was there when a search fails.
 * find walks the view tree depth-first, which sets the order in which matches are tried.
 */
package ca.zalmerix.newlook;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a user reads and taps on a screen. */
public final class UserSteps {

    private UserSteps() {
    }

    /** The visible texts under the view, one a line, after laying it out tall enough to show every row. */
    public static String texts(View view) {
        // AT_MOST 8000 lets the view take its natural height up to that limit, so lists build more
        // rows than a phone-height screen would hold.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        for (String text : AppTest.texts(view)) {
            out.append(text).append('\n');
        }
        return out.toString();
    }

    /** Taps, a frame after the last tap, the first view showing the text that takes taps, itself or through its row. */
    public static void click(View root, String text) {
        // Laying out first makes list rows exist as views before the search.
        texts(root);
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View view : found) {
            // Walks up from each match toward root and taps the first ancestor with a click
            // listener, so text inside a clickable row still works.
            for (View row = view; row != root; row = (View) row.getParent()) {
                if (row.hasOnClickListeners()) {
                    // Idles before tapping so work left by the previous tap has run, as a frame
                    // between taps would allow.
                    shadowOf(Looper.getMainLooper()).idle();
                    row.performClick();
                    return;
                }
                // Stops at a direct child of a RecyclerView so a match never taps past its own
                // row; the next match is tried instead.
                if (row.getParent() instanceof RecyclerView) {
                    break;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" to tap in\n" + texts(root));
    }

    /** Taps the drop-down field, then its row showing the text. */
    public static void pick(AutoCompleteTextView picker, String text) throws Exception {
        picker.requestFocus();
        // Retries every 10 ms for up to five seconds, because the adapter's rows may only fill in
        // after focus.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter rows = picker.getAdapter();
            for (int position = 0; position < rows.getCount(); position++) {
                // Each row is built fresh in a throwaway parent just to read its texts; matching
                // on the text plus a newline requires the row's first text to equal it exactly.
                View row = rows.getView(position, null, new FrameLayout(picker.getContext()));
                if (texts(row).startsWith(text + "\n")) {
                    // The popup comes from the widget's private field so the chosen row can be
                    // selected and clicked as a tap on the list would.
                    ListPopupWindow popup = ReflectionHelpers.getField(picker, "mPopup");
                    picker.showDropDown();
                    popup.setSelection(position);
                    shadowOf(Looper.getMainLooper()).idle();
                    popup.performItemClick(position);
                    return;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" to pick");
    }

    static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares the whole text, so a view whose text only contains the wanted
        // text is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
