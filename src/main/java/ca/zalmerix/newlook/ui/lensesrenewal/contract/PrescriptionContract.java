/*
 * MVP contract whose presenter saves a CreditCard; the view adds nothing beyond MvpView.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CreditCard;

public interface PrescriptionContract {

    public interface Presenter extends MvpPresenter<View> {
        void save(CreditCard card);
    }

    public interface View extends MvpView {

    }
}
