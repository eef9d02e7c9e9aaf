/*
 * Pairs a presenter that applies banners as filters or resets them with a view that shows active
 * filters as strings or clears them.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Banner;

import java.util.List;

public interface FiltersContract {

    interface FiltersPresenter extends MvpPresenter<FiltersView> {
        void applyFilters(List<Banner> filters);
        void resetFilters();
    }

    interface FiltersView extends MvpView {
        void showActiveFilters(List<String> filters);
        void clearFilters();
    }
}
