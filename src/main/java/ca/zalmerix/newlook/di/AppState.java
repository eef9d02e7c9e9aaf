/*
 * Keeps a set of values that can each be set on their own: one OrderItem, two CartItem slots, a
 * ProductComparison, an OrderRequest, three PhoneAddress slots, an Address, a ShippingMethod list,
 * a CreditCard, a StoreLocation and four boolean flags. Each field is reached through a plain
 * getter or setter with no checks. Callers that share one instance therefore share its mutable
 * state, and the last write wins.
 */
package ca.zalmerix.newlook.di;

import ca.zalmerix.newlook.data.model.Address;
import ca.zalmerix.newlook.data.model.CartItem;
import ca.zalmerix.newlook.data.model.CreditCard;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.OrderRequest;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.ProductComparison;
import ca.zalmerix.newlook.data.model.ShippingMethod;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public class AppState {
    private OrderItem catalog;
    private CartItem primaryFilter;
    private CartItem secondaryFilter;
    private ProductComparison sortOption;
    /**
     * Built at construction and given no setter, so getSearchState returns this same non-null
     * object for the life of the instance; callers change its contents rather than replacing it.
     */
    private OrderRequest searchState = new OrderRequest();
    private PhoneAddress header;
    private PhoneAddress footer;
    private PhoneAddress sidebar;
    private Address promotion;
    /**
     * Starts false; setRefreshRequired is the only way to change it.
     */
    private boolean refreshRequired;
    /**
     * visible and enabled default to true and locked to false, so a new instance reads as shown,
     * usable and unlocked until a setter changes it.
     */
    private boolean visible = true;
    private boolean enabled = true;
    private boolean locked = false;
    private List<ShippingMethod> entries;
    private CreditCard store;
    private StoreLocation address;

    public OrderItem getCatalog() {
        return catalog;
    }

    public void setHeader(PhoneAddress value) {
        this.header = value;
    }

    public void setAddress(StoreLocation value) {
        this.address = value;
    }

    public void setStore(CreditCard value) {
        this.store = value;
    }

    public void setPromotion(Address value) {
        this.promotion = value;
    }

    public void setCatalog(OrderItem value) {
        this.catalog = value;
    }

    public void setSortOption(ProductComparison value) {
        this.sortOption = value;
    }

    public void setPrimaryFilter(CartItem value) {
        this.primaryFilter = value;
    }

    /**
     * Keeps the caller's list reference as it is and accepts null, so later changes to that list
     * show through getEntries.
     */
    public void setEntries(List<ShippingMethod> value) {
        this.entries = value;
    }

    public void setRefreshRequired(boolean value) {
        this.refreshRequired = value;
    }

    /**
     * Returns the live object rather than a copy, so edits made through it persist in this state.
     */
    public OrderRequest getSearchState() {
        return searchState;
    }

    public void setFooter(PhoneAddress value) {
        this.footer = value;
    }

    public void setSecondaryFilter(CartItem value) {
        this.secondaryFilter = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public CartItem getPrimaryFilter() {
        return primaryFilter;
    }

    public void setSidebar(PhoneAddress value) {
        this.sidebar = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public CartItem getSecondaryFilter() {
        return secondaryFilter;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public ProductComparison getSortOption() {
        return sortOption;
    }

    public PhoneAddress getHeader() {
        return header;
    }

    public PhoneAddress getFooter() {
        return footer;
    }

    public PhoneAddress getSidebar() {
        return sidebar;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public List<ShippingMethod> getEntries() {
        return entries;
    }

    public CreditCard getStore() {
        return store;
    }

    public StoreLocation getAddress() {
        return address;
    }
}
