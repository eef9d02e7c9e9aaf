package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.Region;

import java.util.List;

/**
 * MVP contract for order addresses. The presenter receives the contact, delivery and billing
 * PhoneAddress values, plus two toggles for reusing an address. The view renders regions, an
 * address block, a header, footer and sidebar, and whether the checkout and clear buttons are
 * clickable.
 */
public interface OrderSummaryContract {
    interface Presenter extends MvpPresenter<OrderSummaryContract.View> {
       void setAddresses(PhoneAddress address, PhoneAddress delivery, PhoneAddress billing);
       void toggleSameDeliveryAddress();
       void toggleSameBillingAddress();
    }

    interface View extends BaseView {
       void showItems(List<Region> regions);
       void showAddress(String name, String address, String cityRegion, String country);
       void setButtons(boolean checkoutClickable, boolean clearClickable);
       void showHeader(PhoneAddress shipping);
       void showFooter(PhoneAddress billing);
       void showSidebar(PhoneAddress contact);

    }
}
