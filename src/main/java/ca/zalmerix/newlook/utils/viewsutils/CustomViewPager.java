/*
 * Reports swipes past the first or last page: a rightward drag on page 0 fires onLeftSwipeOut and
 * a leftward drag on the last page fires onRightSwipeOut. Drags are measured from downX, recorded
 * on ACTION_DOWN while intercepting, and swipedOut limits each gesture to one notification until
 * the next ACTION_DOWN.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private float downX;
    private boolean swipedOut;
    private SwipeOutListener swipeOutListener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyLeftSwipeOut() {
        if (swipeOutListener != null && !swipedOut) {
            swipedOut = true;
            swipeOutListener.onLeftSwipeOut();
        }
    }

    private void notifyRightSwipeOut() {
        if (swipeOutListener != null && !swipedOut) {
            swipedOut = true;
            swipeOutListener.onRightSwipeOut();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        final float curX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = curX;
                swipedOut = false;
                break;

            // Example: downX 100 and curX 180 on page 0 fires the left callback during the move.
            case MotionEvent.ACTION_MOVE:
                if (downX < curX && getCurrentItem() == 0) {
                    notifyLeftSwipeOut();
                } else if (downX > curX && getCurrentItem() == getAdapter().getCount()- 1) {
                    notifyRightSwipeOut();
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * On middle pages downX is zeroed and nothing is reported; on the first or last page ACTION_UP
     * compares the release x with downX again, and swipedOut stops a callback already fired from
     * onInterceptTouchEvent from repeating. Both branches still pass the event to ViewPager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        //make swipe back work for first and last tab
        //avoid interference with other tabs
        if ((getCurrentItem() != 0) && (getCurrentItem() != getAdapter().getCount() - 1)) {
             downX = 0;
        } else {
            final int action = ev.getAction();
            final float x = ev.getX();

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP: {

                    if (getCurrentItem() == 0 &&  x > downX) {
                        notifyLeftSwipeOut();
                    }
                    if (getCurrentItem() == getAdapter().getCount() - 1 &&  x < downX) {
                        notifyRightSwipeOut();
                    }

                    break;
                }
            }
        }

            return super.onTouchEvent(ev);

    }

    public void setOnSwipeOutListener(SwipeOutListener listener){
                swipeOutListener = listener;
    }

    public interface SwipeOutListener {

        void onLeftSwipeOut();

        void onRightSwipeOut();

    }
}
