/*
 * MVP contract for the cart screen. The presenter adds nothing beyond MvpPresenter, and the view
 * shows item details, a count, messages and saved entries.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface CartContract {
    public interface Presenter extends MvpPresenter<View> {

    }

    public interface View extends MvpView {

        void showDetails(boolean left, String name, String price, int prescription);

        void showCount(int count);

        void showMessage(String message);

        void showSaved(boolean left, String name, String price, int prescription);
    }
}
