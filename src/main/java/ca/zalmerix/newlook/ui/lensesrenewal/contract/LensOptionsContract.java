/*
 * MVP contract for choosing a lens option. The presenter takes a selected OrderItem or a name
 * search, and the view shows the chosen item or an empty state.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderItem;

public interface LensOptionsContract {
    interface Presenter extends MvpPresenter<LensOptionsContract.View> {
       void select(OrderItem item);
       void search(String name);
    }

    interface View extends BaseView {
        void showItem(OrderItem item);
        void showEmpty();
    }

}
