package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;

public interface OrderDetailsContract {

    interface Presenter extends MvpPresenter<View2> {

        void loadOrder(String idOrder, String idNotif);

        void markNotifRead();
    }

    interface View2 extends BaseView2 {

        void showProgress();

        void hideProgress();

        void navigateHome();

        void showOrder(OrderSummary order);
    }
}
