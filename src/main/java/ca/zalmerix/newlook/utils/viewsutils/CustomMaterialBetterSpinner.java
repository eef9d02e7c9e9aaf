/*
 * Makes a MaterialAutoCompleteTextView act like a spinner: typing is disabled and the keyboard
 * hidden on focus, a short tap toggles the drop-down, and picking an entry stores its position.
 * dropDownShown tracks whether the list is open so the next tap knows whether to show or dismiss
 * it.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.util.Calendar;

public class CustomMaterialBetterSpinner extends com.rengwuxian.materialedittext.MaterialAutoCompleteTextView implements AdapterView.OnItemClickListener {

    private boolean dropDownShown = false;
    private long lastTouchTime;
    /**
     * INVALID_POSITION until an entry is picked; getPosition returns it.
     */
    private int selectedPosition = AdapterView.INVALID_POSITION;

    public CustomMaterialBetterSpinner(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    public CustomMaterialBetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(this);
    }

    public CustomMaterialBetterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemClickListener(this);

    }

    /**
     * Always true, so the drop-down may open with empty or very short text.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    public int getPosition(){
        return selectedPosition;
    }

    /**
     * Below API 27 an empty-text filter runs on focus. Removing the key listener stops typing, and
     * any drop-down opened by focus is dismissed so only taps open it. Losing focus resets
     * dropDownShown, so the next tap opens the list again.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                performFiltering("", 0);
            }

            ((InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
            setKeyListener(null);
            dismissDropDown();
        } else {
            dropDownShown = false;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        dropDownShown = false;

    }

    /**
     * ACTION_DOWN records the time and ACTION_UP toggles only if under 200 ms passed: a press from
     * 1000 to 1150 ms toggles, one released at 1300 ms does not. A disabled view returns false;
     * otherwise the event still reaches the base class.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    lastTouchTime = Calendar.getInstance().getTimeInMillis();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // only a short tap toggles the drop down
                    if (Calendar.getInstance().getTimeInMillis() - lastTouchTime<200) {
                        if (dropDownShown) {
                            dismissDropDown();
                            dropDownShown = false;
                        } else {
                            requestFocus();
                            showDropDown();
                            dropDownShown = true;
                        }
                    }
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }

}
