/*
 * On attach, shows the order held in the session catalog, with its date, a row for each eye and
 * the replenishment count, without any request.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.CartContract;

public class LensDetailsPresenter extends BasePresenter<CartContract.View> implements CartContract.Presenter {
    private final AppState session;

    public LensDetailsPresenter(AppState session) {
        super();
        this.session = session;
    }

    private void showDetails() {
        OrderItem result = session.getCatalog();
        getView().showMessage(result.getOrderedDate());
        // An eye row is shown when that eye's SKU is present. Quantities and the replenishment
        // status are parsed with Integer.parseInt, so they must be numeric strings, or a
        // NumberFormatException is thrown. Hidden rows get nulls and -1.
        if (result.getProductSkuLeft() != null) {
            getView().showDetails(true, result.getProductLeft(), result.getProductSkuLeft(), Integer.parseInt(result.getQtyLeft()));
        } else {
            getView().showDetails(false, null, null, -1);
        }
        if (result.getProductSkuRight() != null) {
            getView().showSaved(true, result.getProductRight(), result.getProductSkuRight(), Integer.parseInt(result.getQtyRight()));
        } else {
            getView().showSaved(false, null, null, -1);
        }
        getView().showCount(Integer.parseInt(result.getReplenishmentStatus()));
    }

    @Override
    public void attachView(CartContract.View mvpView) {
        super.attachView(mvpView);
        showDetails();
    }
}
