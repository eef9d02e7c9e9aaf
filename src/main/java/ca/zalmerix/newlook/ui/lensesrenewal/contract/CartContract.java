package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface CartContract {
    public interface Presenter extends MvpPresenter<View2> {

    }

    public interface View2 extends BaseView2 {

        void showDetails(boolean left, String name, String price, int prescription);

        void showCount(int count);

        void showMessage(String message);

        void showSaved(boolean left, String name, String price, int prescription);
    }
}
