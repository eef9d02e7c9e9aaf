package ca.zalmerix.newlook.ui.order.contract;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;

/**
 * The interface to describe the operations that we can do with this Feature , between our view and our
 * presenter
 */

public interface OrderContract {

    /**
     * The activity calls loadOrder once in onCreate with the id of the passed summary, and
     * refreshOrder on every swipe-to-refresh.
     */
    interface View extends BaseView {

        void showOrder(OrderSummary order);

    }

    interface Presenter extends MvpPresenter<View> {

        void loadOrder(String orderId);

        void refreshOrder();
    }
}
