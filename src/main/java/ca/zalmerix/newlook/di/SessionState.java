/*
 * Holds a search term, a paging position, a load-more flag, a FilterGroup list and a FaceProfile
 * that is created on first use.
 */
package ca.zalmerix.newlook.di;

import java.util.List;

import ca.zalmerix.newlook.data.model.FaceProfile;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;

public class SessionState {
    private String searchTerm;
    private int currentPage;
    private boolean canLoadMore = true;
    private List<FilterGroup> items;
    private FaceProfile store;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int value) {
        this.currentPage = value;
    }

    /**
     * Starting a search records the term, turns load-more off and sets the page to 3; the items
     * are left as they are.
     */
    public void startSearch(String value) {
        this.searchTerm = value;
        setCanLoadMore(false);
        setCurrentPage(3);
    }

    public void setItems(List<FilterGroup> value) {
        this.items = value;
    }

    public void setCanLoadMore(boolean value) {
        this.canLoadMore = value;
    }

    public FaceProfile getStore() {
        // Created on first access and then kept, so getStore returns non-null and repeated calls
        // share one FaceProfile.
        if(store == null)
            store = new FaceProfile();
        return store;
    }

    public List<FilterGroup> getItems() {
        return items;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
