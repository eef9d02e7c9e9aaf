/*
 * Pairs the filter screen's view and presenter: the presenter loads, applies, confirms and resets
 * filters, and the view takes stored groups through setSections before it renders groups through
 * showSections.
 */
package ca.zalmerix.newlook.ui.filter.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.model.cart.FilterOption;

import java.util.List;

public interface FilterContract {


    interface FilterView extends BaseView {

        void showSections(List<FilterGroup> filterSections);
        void setSections(List<FilterGroup> filterGroups);

    }

    interface FilterPresenter extends MvpPresenter<FilterView> {

        void loadSections();
        void confirmFilters();
        void resetFilters();
        /**
         * name is the group key reported by the section adapter.
         */
        void applyFilter(String name, List<FilterOption> filterOptions);
    }

}
