/*
 * MVP contract for payment. submit is the presenter's only action. The view shows progress,
 * totals, a summary of shipping, billing and optional store pickup, a status and a final result,
 * and can offer a retry.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.model.Totals;

public interface PaymentContract {

    interface Presenter extends MvpPresenter<View> {
      void submit();
    }

    interface View extends BaseView {

        void showProgress();

        void showTotals(Totals totals);

        void showSummary(boolean sameBillingAddress, PhoneAddress shipping, PhoneAddress billing, boolean storePickup, StoreLocation store);

        void showStatus(boolean isValid, String reviewStatus, String fault, int candidatePrice);

        void showResult(boolean isValid, String reviewStatus, String fault, int candidatePrice);

        void hideProgress();

        void showRetry();
    }
}
