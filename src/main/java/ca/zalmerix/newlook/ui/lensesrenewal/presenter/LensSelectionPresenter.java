/*
 * Stores the credit card entered by the user in the session's store field, where
 * LensCheckoutPresenter.submit reads it for payment.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CreditCard;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.PrescriptionContract;

public class LensSelectionPresenter extends BasePresenter<PrescriptionContract.View> implements PrescriptionContract.Presenter {
    private final AppState session;

    public LensSelectionPresenter(AppState session) {
        super();
        this.session = session;
    }

    @Override
    public void save(CreditCard creditCard) {
        session.setStore(creditCard);
    }
}
