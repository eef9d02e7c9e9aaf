/*
 * Wraps an inflated search field and cancel button and turns typing into listener calls: text of
 * two or more characters is sent one second after the last change, emptying the field reports
 * onSearchCleared at once, and the keyboard's search action submits the current text. A single
 * character triggers nothing. The cancel button fades in when text appears and fades out when the
 * field empties.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.zalmerix.newlook.R;

import java.util.Timer;
import java.util.TimerTask;

public class SearchBar extends RelativeLayout {

    private TextView cancelButton;
    private EditText searchView;
    private OnSearchListener searchListener;
    /**
     * A cancelled java.util.Timer cannot schedule again, so each qualifying change creates a new
     * Timer and this field points at the latest one.
     */
    private Timer debounceTimer = new Timer();

    public SearchBar(Context context) {
        super(context);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.stores_search_bar, this);
        cancelButton = findViewById(R.id.cancel_search);
        searchView = findViewById(R.id.search_view);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change cancels the pending search first: typing "ab" then "abc" within a
                // second drops the "ab" search, and only "abc" is delivered, one second after its
                // last keystroke.
                if(debounceTimer!=null) debounceTimer.cancel();
                if (s.length() > 0 && cancelButton.getVisibility() == GONE) {
                    cancelButton.setVisibility(VISIBLE);
                    cancelButton.setAlpha(0);
                    cancelButton.animate().alpha(1).setListener(null);
                    searchView.animate().alpha(0.5f).setListener(null);
                } else if (s.length() == 0 && cancelButton.getVisibility() == VISIBLE) {
                    // The button is set to GONE only when the fade-out ends.
                    cancelButton.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            cancelButton.setVisibility(GONE);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                if (editable.length() >= 2) {
                    final String searchText = editable.toString();
                    debounceTimer = new Timer();
                    debounceTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so post() moves the
                            // listener call onto the view's UI thread.
                            post(() -> {
                                if (searchListener != null) {
                                    searchListener.onSearchTextChanged(searchText);
                                }
                            });
                        }
                    }, 1000);
                } else if (editable.length() == 0) {
                    if (searchListener != null) {
                        searchListener.onSearchCleared();
                    }
                }
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a listener set is consumed; returning false leaves
                // other actions to the editor's default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (searchListener != null){
                        searchListener.onSearchSubmitted(searchView.getText().toString());
                        return true;
                    }
                }

                return false;
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs the watcher, which cancels any pending search and calls
                // onSearchCleared.
                searchView.setText("");
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any delayed search that has not yet fired once the view leaves the window.
        debounceTimer.cancel();
        super.onDetachedFromWindow();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public interface OnSearchListener {
        void onSearchTextChanged(String searchText);

        void onSearchSubmitted(String searchText);

        void onSearchCleared();
    }
}
