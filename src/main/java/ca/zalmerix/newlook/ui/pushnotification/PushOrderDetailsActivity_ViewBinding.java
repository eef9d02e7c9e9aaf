/*
 * Binds PushOrderDetailsActivity's views from a root view. The constructor looks up each required
 * view by id, casts it into the matching field and wires the read button to onNotifClicked through
 * a debouncing click listener. unbind clears those fields and the listener, and it may be called
 * only once.
 */
package ca.zalmerix.newlook.ui.pushnotification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class PushOrderDetailsActivity_ViewBinding implements Unbinder {

    private PushOrderDetailsActivity target;
    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View notifReadView;

    public PushOrderDetailsActivity_ViewBinding(PushOrderDetailsActivity target, View view) {
        this.target = target;

        target.frameMake = Utils.findRequiredViewAsType(view, R.id.frame_make, "field 'frameMake'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(view, R.id.order_num, "field 'orderNum'", TextView.class);
        target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
        target.store = Utils.findRequiredViewAsType(view, R.id.store, "field 'store'", TextView.class);
        target.deliveredText = Utils.findRequiredViewAsType(view, R.id.delivered_text, "field 'deliveredText'", TextView.class);
        // Looked up once and used for both the field and the listener; a missing id throws, with
        // the given description in the message.
        View buttonView = Utils.findRequiredView(view, R.id.notif_read_btn, "field 'notifReadBtn' and method 'onNotifClicked'");

        target.notifReadBtn = Utils.castView(buttonView, R.id.notif_read_btn, "field 'notifReadBtn'", Button.class);
        notifReadView = buttonView;

        // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so one tap leads
        // to one markNotifRead.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotifClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PushOrderDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.frameMake = null;
        target.orderNum = null;
        target.status = null;
        target.store = null;
        target.deliveredText = null;
        target.notifReadBtn = null;

        notifReadView.setOnClickListener(null);
        notifReadView = null;
    }
}
