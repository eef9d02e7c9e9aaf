/*
 * Shows the customer's order items as alerts and decides whether alerts can be enabled. Loading
 * starts on attach and needs an external CRM id on the session user; without one, the view gets
 * disabled alerts and an error. With one, the list is fetched on io. Then, on the main thread, the
 * alert toggle is enabled only when some item carries replenishment status "1".
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.AlertsContract;
import ca.zalmerix.newlook.utils.rx.ExceptionRecoveryObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderHistoryPresenter extends BasePresenter<AlertsContract.AlertsView>
        implements AlertsContract.AlertsPresenter {

    private final ShopDataSource repository;
    private final SessionManager session;

    public OrderHistoryPresenter(SessionManager session, ShopDataSource repository) {
        this.session = session;
        this.repository = repository;
    }

    /**
     * Stops at the first item with status "1"; an empty list leaves isValid false. A non-integer
     * status throws NumberFormatException. The toggle is set before the list is drawn.
     */
    private void showHistory(List<OrderItem> items) {
        boolean isValid = false;
        for (int i=0; i <items.size(); i++) {
            if (Integer.parseInt(items.get(i).getReplenishmentStatus())==1) {
                isValid = true;
                break;
            }
        }

        getView().setAlertsEnabled(isValid);
        getView().showAlerts(items);
    }

    @Override
    public void attachView(AlertsContract.AlertsView view) {
        super.attachView(view);
        loadAlerts();
    }

    @Override
    public void loadAlerts() {
        // Reads the session user without a null check, so this expects a signed-in session.
        if (session.getUser().getExternalCrmId() != null) {
            getView().showLoading();
            Disposable subscription = repository.listLensOrders()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ExceptionRecoveryObserver<List<OrderItem>>(getView()) {
                        @Override
                        protected void onSuccess(List<OrderItem> items) {
                            getView().hideLoading();
                            showHistory(items);
                        }

                        // A recoverable error disables alerts and shows the empty state; other
                        // errors only hide the spinner and leave the toggle as it was.
                        @Override
                        protected void onRecoverableError() {
                            getView().setAlertsEnabled(false);
                            getView().showNoAlerts();
                            getView().hideLoading();
                        }

                        @Override
                        public void onErrorFinished() {
                            getView().hideLoading();
                        }
                    });
            disposables.add(subscription);
        } else {
            getView().setAlertsEnabled(false);
            getView().showAlertError();
        }
    }

}
