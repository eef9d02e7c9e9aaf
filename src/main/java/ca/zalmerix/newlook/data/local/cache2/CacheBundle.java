package ca.zalmerix.newlook.data.local.cache2;

import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public class CacheBundle {

    StoreLocation source;

    private List<KeyValueRecord> records;

    private List<KeyValueEntry> entries;

    public StoreLocation getStore() {
        return source;
    }

    public void setSource(StoreLocation source) {
        this.source = source;
    }

    public void setRecords(List<KeyValueRecord> records) {
        this.records = records;
    }

    public List<KeyValueRecord> getAttributes() {
        return records;
    }

    public void setEntries(List<KeyValueEntry> entries) {
        this.entries = entries;
    }

    public List<KeyValueEntry> getTags() {
        return entries;
    }
}
