/*
 * Pairs a presenter that searches by manufacturer name or clears the search with a view that shows
 * matching manufacturers or an empty state.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Manufacturer;

import java.util.List;

public interface SearchContract {

    interface SearchPresenter extends MvpPresenter<SearchView> {
        void search(String manufacturerName);
        void clearSearch();
    }


    interface SearchView extends BaseView {
        void showResults(List<Manufacturer> newResults);
        void showEmptyState();
    }
}
