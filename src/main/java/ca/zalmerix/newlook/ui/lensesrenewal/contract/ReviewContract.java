/*
 * MVP contract in which the presenter applies, saves or resets a filter given as a validity flag,
 * a code and an integer value. The view shows an OrderItem together with its ProductComparison.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.ProductComparison;

public interface ReviewContract {
    interface Presenter extends MvpPresenter<ReviewContract.View> {

        void applyFilter(boolean isValid, String code, int value);

        void saveFilter(boolean isValid, String code, int value);

        void reset();
    }

    interface View extends BaseView {

        void showSelection(OrderItem item, ProductComparison comparison);
    }

}
