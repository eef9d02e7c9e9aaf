/*
 * Pairs a presenter that loads favorites with a view that receives them as two lists of order
 * summaries, in progress and past, or an empty state.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;

import java.util.List;

public interface FavoritesContract {

    interface FavoritesPresenter extends MvpPresenter<FavoritesView> {
        void loadFavorites();
    }

    interface FavoritesView extends BaseView {
        void showNoFavorites();
        void showFavorites(List<OrderSummary> inProgressOrders, List<OrderSummary> pastOrders);
    }
}
