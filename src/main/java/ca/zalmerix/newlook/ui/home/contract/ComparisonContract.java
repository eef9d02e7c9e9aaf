package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.rx.Callback;

import java.util.List;

public interface ComparisonContract {

    interface ComparisonPresenter extends MvpPresenter<ComparisonView> {
        void loadComparison();

        void onComparisonOpened();

        boolean isComparisonFull();

        void onResume();

        void addToComparison(Callback callback, String typeParent);

        void removeFromComparison(Callback callback, String typeParent);
    }

    interface ComparisonView extends BaseView {

        void showUser(CustomerProfile user);

        void showOffer(CartSummary offer);

        void showProducts(List<Product> products);

        void appendProducts(List<Product> products);
        
        void showProgress();

        void hideProgress();
    }
}
