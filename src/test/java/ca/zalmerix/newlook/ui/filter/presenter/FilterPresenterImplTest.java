/*
 * Tests the filter presenter against hand-written fakes, with no Android runtime. FakeStorage
 * serves the three groups parsed from GROUPS as the full catalogue and keeps the saved choice in a
 * plain list. FakeView records what the presenter passes to showSections and setSections. setUp
 * stores a Ray-Ban choice, attaches the view and loads the sections, so each test starts from a
 * known saved choice. The tests check that applyFilter choices stay pending until confirmFilters
 * copies them to storage and to the SessionState paging settings, and that resetFilters clears
 * both.
 */
package ca.zalmerix.newlook.ui.filter.presenter;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.model.cart.FilterOption;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.filter.contract.FilterContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FilterPresenterImplTest {

    /**
     * Three groups, Brand, Price and Colour, with two, two and one options. Each call to allGroups
     * parses this text again.
     */
    private static final String GROUPS = "[{\"idsort\":1,\"name\":\"Brand\",\"key\":\"manufacturer\",\"options\":"
            + "[{\"key\":\"rayban\",\"value\":\"Ray-Ban\"},{\"key\":\"oakley\",\"value\":\"Oakley\"}]},"
            + "{\"idsort\":2,\"name\":\"Price\",\"key\":\"price\",\"options\":"
            + "[{\"key\":\"0-100\",\"value\":\"0-100\"},{\"key\":\"100-200\",\"value\":\"100-200\"}]},"
            + "{\"idsort\":3,\"name\":\"Colour\",\"key\":\"color\",\"options\":[{\"key\":\"black\",\"value\":\"Black\"}]}]";

    private FakeStorage storage;
    private SessionState settings;
    private FakeView view;
    private FilterPresenterImpl presenter;

    @Before
    public void setUp() {
        storage = new FakeStorage();
        // A saved choice of manufacturer=rayban, as though an earlier session had confirmed it.
        storage.selected = Collections.singletonList(group("manufacturer", option("manufacturer", "rayban")));
        settings = new SessionState();
        view = new FakeView();
        // The presenter gets the fake storage and a fresh SessionState, which the tests then read
        // directly.
        presenter = new FilterPresenterImpl(storage, settings);
        presenter.attachView(view);
        presenter.loadSections();
    }

    @Test
    public void eachGroupKeepsItsLastChoiceAndOnlyDoneStoresIt() {
        // Loading hands the saved choice to setSections and all three groups to showSections.
        assertEquals("manufacturer=[rayban]", describe(view.sections));
        assertEquals(3, view.shown.size());

        // Within a group the later call replaces the earlier one: price ends on 100-200, and the
        // empty list for color drops that group.
        presenter.applyFilter("price", Collections.singletonList(option("price", "0-100")));
        presenter.applyFilter("price", Collections.singletonList(option("price", "100-200")));
        presenter.applyFilter("color", Collections.singletonList(option("color", "black")));
        presenter.applyFilter("color", new ArrayList<>());

        // Nothing reaches storage before confirmation, and paging is still allowed to load more.
        assertEquals("manufacturer=[rayban]", describe(storage.selected));
        assertTrue(settings.isCanLoadMore());

        presenter.confirmFilters();

        // Confirming saves the stored manufacturer group followed by the price group, in storage
        // and in settings. It also restarts paging at page 1 with loading more turned off.
        assertEquals("manufacturer=[rayban] price=[100-200]", describe(storage.selected));
        assertEquals("manufacturer=[rayban] price=[100-200]", describe(settings.getItems()));
        assertEquals(1, settings.getCurrentPage());
        assertFalse(settings.isCanLoadMore());
    }

    @Test
    public void resetClearsTheStoredChoiceAndTheListingGoesBackToAllProducts() {
        // Settings start as though the saved choice had been applied on page 1, so the reset has
        // something to undo.
        settings.setItems(storage.selected);
        settings.setCurrentPage(1);

        presenter.resetFilters();

        assertTrue(storage.selected.isEmpty());
        assertTrue(settings.getItems().isEmpty());
        assertEquals(0, settings.getCurrentPage());
        assertFalse(settings.isCanLoadMore());
        assertTrue(view.sections.isEmpty());
        // The view gets an empty choice but still receives all three groups to pick from.
        assertEquals(3, view.shown.size());
    }

    /**
     * Searches a fresh parse of GROUPS, so each call returns a new option object marked selected.
     * An unknown key throws, with that key as the message.
     */
    private static FilterOption option(String groupKey, String key) {
        for (FilterGroup group : allGroups())
            if (group.getKey().equals(groupKey))
                for (FilterOption option : group.getOptions())
                    if (option.getKey().equals(key)) {
                        option.setSelected(true);
                        return option;
                    }
        throw new IllegalArgumentException(key);
    }

    /**
     * Builds a group holding only the given option, which is how the tests shape a saved choice.
     */
    private static FilterGroup group(String key, FilterOption option) {
        FilterGroup group = new FilterGroup();
        group.setKey(key);
        group.setOptions(Collections.singletonList(option));
        return group;
    }

    private static List<FilterGroup> allGroups() {
        return new Gson().fromJson(GROUPS, new TypeToken<List<FilterGroup>>() {}.getType());
    }

    /**
     * Writes each group as key=[option keys], separated by spaces, for example
     * manufacturer=[rayban] price=[100-200]. An empty list gives an empty string.
     */
    private static String describe(List<FilterGroup> groups) {
        StringBuilder text = new StringBuilder();
        for (FilterGroup group : groups) {
            List<String> keys = new ArrayList<>();
            for (FilterOption option : group.getOptions())
                keys.add(option.getKey());
            text.append(text.length() == 0 ? "" : " ").append(group.getKey()).append('=').append(keys);
        }
        return text.toString();
    }

    /**
     * Stands in for session storage: the catalogue is always the parsed GROUPS, and the saved
     * choice lives in selected.
     */
    private static class FakeStorage extends SessionStorage {
        List<FilterGroup> selected = new ArrayList<>();

        FakeStorage() {
            super(null);
        }

        @Override
        public List<FilterGroup> getFilters() {
            return allGroups();
        }

        @Override
        public List<FilterGroup> getFilterNames() {
            return selected;
        }

        @Override
        public void saveFilterNames(List<FilterGroup> items) {
            // Keeps its own copy of the list, so later changes to the caller's list don't alter
            // what was saved.
            selected = new ArrayList<>(items);
        }

        @Override
        public void clearFilterNames() {
            selected = new ArrayList<>();
        }
    }

    /**
     * Records the two lists the presenter sends and ignores loading, message and error calls.
     */
    private static class FakeView implements FilterContract.FilterView {
        List<FilterGroup> sections;
        List<FilterGroup> shown;

        @Override
        public void showSections(List<FilterGroup> filterSections) {
            shown = filterSections;
        }

        @Override
        public void setSections(List<FilterGroup> filterGroups) {
            sections = filterGroups;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(int stringResId) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showNetworkError() {
        }

        @Override
        public void showAuthError() {
        }

        @Override
        public void showGenericError() {
        }
    }
}
