/*
 * Keeps an in-memory list of chosen filter groups between loading and confirming a filter screen.
 * loadSections starts it from the saved names and shows them alongside all available filters.
 * applyFilter replaces one group at a time. Only confirmFilters writes the list to storage and
 * session state, and it also resets paging. resetFilters clears everything at once and redraws the
 * view.
 */
package ca.zalmerix.newlook.ui.filter.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.model.cart.FilterOption;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.filter.contract.FilterContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterPresenterImpl extends BasePresenter<FilterContract.FilterView>
        implements FilterContract.FilterPresenter {

    private final SessionStorage storage;
    private final SessionState settings;
    /**
     * Starts empty, so applyFilter works even before loadSections runs.
     */
    private List<FilterGroup> selectedFilters = new ArrayList<>();

    public FilterPresenterImpl(SessionStorage storage, SessionState settings) {
        this.storage = storage;
        this.settings = settings;
    }

    @Override
    public void loadSections() {
        // Wrapped in a new ArrayList so later edits change this list rather than the one storage
        // returned.
        selectedFilters = new ArrayList<>(storage.getFilterNames());
        getView().setSections(selectedFilters);
        getView().showSections(storage.getFilters());
    }

    @Override
    public void applyFilter(String name, List<FilterOption> filterOptions) {
        // Every group with this key is removed, duplicates included. The iterator's own remove
        // avoids a ConcurrentModificationException.
        Iterator<FilterGroup> iterator = selectedFilters.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equals(name))
                iterator.remove();
        }

        // An empty option list therefore just clears that filter: applying "color" with no options
        // leaves no "color" group.
        if (!filterOptions.isEmpty()) {
            FilterGroup filterGroup = new FilterGroup();
            filterGroup.setKey(name);
            filterGroup.setOptions(filterOptions);
            selectedFilters.add(filterGroup);
        }
    }

    @Override
    public void confirmFilters() {
        storage.saveFilterNames(selectedFilters);
        settings.setItems(selectedFilters);
        // After the filters change, paging is reset to page 1 and loading more is turned off.
        settings.setCurrentPage(1);
        settings.setCanLoadMore(false);
    }

    @Override
    public void resetFilters() {
        selectedFilters = new ArrayList<>();
        storage.clearFilterNames();
        settings.setItems(selectedFilters);
        // Unlike confirmFilters, this sets the page to 0, then redraws the sections from the
        // emptied list.
        settings.setCurrentPage(0);
        settings.setCanLoadMore(false);
        getView().setSections(selectedFilters);
        getView().showSections(storage.getFilters());
    }
}
