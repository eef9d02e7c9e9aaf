package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.Region;

import java.util.List;

public interface OrderSummaryContract {
    interface Presenter extends MvpPresenter<OrderSummaryContract.View2> {
       void setAddresses(PhoneAddress shipping, PhoneAddress billing, PhoneAddress contact);
       void checkout();
       void clear();
    }

    interface View2 extends BaseView {
       void showItems(List<Region> regions);
       void showAddress(String name, String address, String cityRegion, String country);
       void setButtons(boolean checkoutClickable, boolean clearClickable);
       void showShipping(PhoneAddress shipping);
       void showBilling(PhoneAddress billing);
       void showContact(PhoneAddress contact);

    }
}
