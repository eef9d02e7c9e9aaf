/*
 * MVP contract for picking shipping. load asks the presenter for data, the view receives the
 * available methods plus a second list named select, and selectShippingMethod passes a method code
 * back.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.ShippingMethod;

import java.util.List;

public interface LensesRenewalContract {

    interface Presenter extends MvpPresenter<LensesRenewalContract.View> {
        void load();
        void selectShippingMethod(String code);
    }

    interface View extends BaseView {
        void showExpeditions(List<ShippingMethod> data, List<ShippingMethod> select);
    }

}
