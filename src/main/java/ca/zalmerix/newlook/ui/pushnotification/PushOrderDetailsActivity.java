/*
 * Shows an order reached from a push notification. onCreate reads the order and notification ids
 * from the intent extras and asks the presenter to load the order; showOrder fills the text views.
 * The read button asks the presenter to mark the notification read, after which the presenter
 * sends the user home. The progress dialog is created on the first showProgress and reused after
 * that.
 */
package ca.zalmerix.newlook.ui.pushnotification;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.PresenterActivity;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

public class PushOrderDetailsActivity extends PresenterActivity<OrderDetailsContract.Presenter> implements OrderDetailsContract.View {

    /**
     * Set from outside through PushOrderDetailsActivityInjector; it must be set before
     * navigateHome runs.
     */
    Navigator navigator;
    @BindView(R.id.frame_make) TextView frameMake;
    @BindView(R.id.order_num) TextView orderNum;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.store) TextView store;
    @BindView(R.id.delivered_text) TextView deliveredText;
    @BindView(R.id.notif_read_btn) Button notifReadBtn;
    private Dialog progressDialog;

    @OnClick(R.id.notif_read_btn)
    public void onNotifClicked() {
        getPresenter().markNotifRead();
    }

    private void loadOrderFromIntent() {
        // Both ids are read as strings; Bundle.getString gives null for a missing key, and that
        // null is passed on to the presenter unchanged.
        Bundle bundle = getIntent().getExtras();
        String idOrder = bundle.getString("id_order");
        String idNotif = bundle.getString("id_notif");
        getPresenter().loadOrder(idOrder, idNotif);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_order;
    }

    @Override
    public void navigateHome() {
        navigator.openHome(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the base class setup comes first.
        loadOrderFromIntent();
    }

    @Override
    public void showOrder(OrderSummary order) {
        frameMake.setText(order.getProductManufacturer() + " - " + order.getProductSku());
        orderNum.setText(order.getOrderCrmId());
        // The status string is parsed to an int and mapped to a label; a non-numeric status throws
        // NumberFormatException here.
        status.setText(getStatusText(Integer.parseInt(order.getOrderStatus())));
        store.setText(order.getStoreName());

        int statusPos = Integer.parseInt(order.getOrderStatus());
        // Only status 4 makes deliveredText visible; it is never hidden here, so for other codes
        // the layout's own visibility stands.
        if (statusPos == 4) {
            deliveredText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // Created once and reused by later calls.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this, null, false);
        }

        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    // maps an order status code to its label in status_list
    public String getStatusText(int i) {
        // The array is indexed directly, so status_list needs at least six entries; for example
        // code 2 gives arr[3], and codes 1 and 5 both give arr[1].
        String[] arr = getResources().getStringArray(R.array.status_list);
        String value;

        switch (i) {
            case 1:
                value = arr[1];
                break;
            case 2:
                value = arr[3];
                break;
            case 3:
                value = arr[4];
                break;
            case 4:
                value = arr[5];
                break;
            case 5:
                value = arr[1];
                break;
            case 6:
                value = arr[2];
                break;
            default:
                // Any other code, including 0 and negative values, gives an empty label.
                value = "";
                break;
        }

        return value;
    }
}
