package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;

public interface OrderDetailsContract {

    interface Presenter extends MvpPresenter<View2> {

        void loadOrder(String idOrder, String idNotif);

        void markNotifRead();
    }

    interface View2 extends BaseView {

        void navigateHome();

        void showOrder(OrderSummary order);
    }
}
