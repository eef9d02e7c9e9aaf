/*
 * Pairs an alerts presenter, which the view asks to load alerts, with a view that receives a list
 * of order items, an empty state, an error or an enabled flag.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderItem;

import java.util.List;

public interface AlertsContract {

    interface AlertsPresenter extends MvpPresenter<AlertsView> {
        void loadAlerts();
    }

    interface AlertsView extends BaseView {
        void showAlerts(List<OrderItem> response);
        void showNoAlerts();
        void showAlertError();
        void setAlertsEnabled(boolean enabled);
    }
}
