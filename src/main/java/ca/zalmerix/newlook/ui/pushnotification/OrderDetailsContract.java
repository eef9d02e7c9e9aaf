/*
 * Declares the MVP contract for an order opened from a push notification: the presenter loads the
 * order and marks the notification read, and the view shows progress, shows the order or navigates
 * home.
 */
package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;

public interface OrderDetailsContract {

    interface Presenter extends MvpPresenter<View> {

        void loadOrder(String idOrder, String idNotif);

        void markNotifRead();
    }

    interface View extends MvpView {

        void showProgress();

        void hideProgress();

        void navigateHome();

        void showOrder(OrderSummary order);
    }
}
