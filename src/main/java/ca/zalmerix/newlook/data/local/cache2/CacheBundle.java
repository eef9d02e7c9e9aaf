/*
 * Groups one StoreLocation with a list of KeyValueRecord and a list of KeyValueEntry; each setter
 * keeps the reference it is given and each getter returns that same reference, which is null until
 * set.
 */
package ca.zalmerix.newlook.data.local.cache2;

import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public class CacheBundle {

    StoreLocation store;

    /**
     * The list is held as passed rather than copied, so later changes the caller makes to it show
     * through getRecords.
     */
    private List<KeyValueRecord> records;

    private List<KeyValueEntry> entries;

    public StoreLocation getStore() {
        return store;
    }

    public void setStore(StoreLocation store) {
        this.store = store;
    }

    public void setRecords(List<KeyValueRecord> records) {
        this.records = records;
    }

    public List<KeyValueRecord> getRecords() {
        return records;
    }

    public void setEntries(List<KeyValueEntry> entries) {
        this.entries = entries;
    }

    public List<KeyValueEntry> getEntries() {
        return entries;
    }
}
