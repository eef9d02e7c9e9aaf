package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CreditCard;

public interface PrescriptionContract {

    public interface Presenter extends MvpPresenter<View2> {
        void save(CreditCard card);
    }

    public interface View2 extends BaseView2 {

    }
}
