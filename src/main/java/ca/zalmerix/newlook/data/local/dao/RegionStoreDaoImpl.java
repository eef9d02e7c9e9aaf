/*
 * Implements ProductDao with Room over five SQLite tables: region, location, store, hours_en and
 * hours_fr. Writes go through INSERT OR REPLACE insertion adapters and through DELETE statements
 * that clear a whole table, and each write runs in its own transaction. Reads return RxJava
 * Flowables built with RxRoom.createFlowable. These re-run a Callable that maps cursor rows onto
 * Region, Brand or StoreLocation objects whenever one of the listed tables changes. Store reads
 * wrap each row in a CacheBundle and give it two lists keyed by store id. The lists stay empty
 * until fillHoursEn and fillHoursFr load the matching hours rows, one IN query per table, after
 * the store cursor has been walked.
 */
package ca.zalmerix.newlook.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import ca.zalmerix.newlook.data.local.cache2.CacheBundle;
import ca.zalmerix.newlook.data.local.cache2.KeyValueEntry;
import ca.zalmerix.newlook.data.local.cache2.KeyValueRecord;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The interface method names do not match the tables they touch. Products are rows of store
 * (StoreLocation), categories are rows of location (Brand), filter items are rows of region,
 * product attributes are rows of hours_en (KeyValueRecord) and product tags are rows of hours_fr
 * (KeyValueEntry). Every field is final, is built once in the constructor and is reused by each
 * call, so no per-call setup is needed beyond acquiring a statement.
 */
public class RegionStoreDaoImpl implements ProductDao {
    /**
     * This Room database runs every query, write and transaction in the class. Each adapter and
     * shared statement below is created against it as well, so they all share its connection and
     * its invalidation tracking.
     */
    private final RoomDatabase database;

    /**
     * Writes StoreLocation objects into the store table, sixteen columns per row. It is used by
     * insertProducts.
     */
    private final EntityInsertionAdapter<StoreLocation> storeInsertionAdapter;

    /**
     * Writes Brand objects into the location table. The Brand getter getNameEn feeds the column
     * called name, and the readers map that column back through setNameEn.
     */
    private final EntityInsertionAdapter<Brand> locationInsertionAdapter;

    /**
     * Writes Region objects into the region table. It is used by insertFilterItems.
     */
    private final EntityInsertionAdapter<Region> regionInsertionAdapter;

    /**
     * Writes KeyValueEntry objects into hours_fr, which fillHoursFr later reads back per store. It
     * is used by insertProductTags.
     */
    private final EntityInsertionAdapter<KeyValueEntry> hoursFrInsertionAdapter;

    /**
     * Writes KeyValueRecord objects into hours_en, which fillHoursEn later reads back per store.
     * It is used by insertProductAttributes.
     */
    private final EntityInsertionAdapter<KeyValueRecord> hoursEnInsertionAdapter;

    /**
     * Compiled DELETE for the store table, used by clearProducts. Each acquire must be paired with
     * a release so the statement can be handed out again on the next call.
     */
    private final SharedSQLiteStatement deleteStoreStatement;

    /**
     * Compiled DELETE for the location table, used by clearCategories with the same acquire and
     * release pairing.
     */
    private final SharedSQLiteStatement deleteLocationStatement;

    /**
     * Compiled DELETE for the region table, used by clearFilterItems.
     */
    private final SharedSQLiteStatement deleteRegionStatement;

    /**
     * Compiled DELETE for hours_fr, used by clearProductTags.
     */
    private final SharedSQLiteStatement deleteHoursFrStatement;

    /**
     * Compiled DELETE for hours_en, used by clearProductAttributes.
     */
    private final SharedSQLiteStatement deleteHoursEnStatement;

    /**
     * The constructor runs no SQL itself. Each anonymous subclass only supplies its statement text
     * through createQuery. The adapters also supply a bind method that fills the placeholders for
     * one entity, and the insert methods call that once per object passed in.
     */
    public RegionStoreDaoImpl(RoomDatabase database) {
        this.database = database;
        this.regionInsertionAdapter = new EntityInsertionAdapter<Region>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing one on a primary key
                // or unique constraint replace it instead of failing. Inserting a region a second
                // time with the same key overwrites the earlier row. The five placeholders are
                // filled by bind in the column order written here.
                return "INSERT OR REPLACE INTO `region`(`regionId`,`countryId`,`code`,`defaultName`,`name`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Region value) {
                // regionId is bound as a long straight from its getter, with no null branch. The
                // four string columns fall back to bindNull when their getter returns null. Each
                // index must match the position of its column in the list above, so adding a
                // column means shifting every later index.
                stmt.bindLong(1, value.getRegionId());
                if (value.getCountryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCountryId());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                if (value.getDefaultName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDefaultName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
            }
        };
        this.locationInsertionAdapter = new EntityInsertionAdapter<Brand>(database) {
            @Override
            public String createQuery() {
                // Seven placeholders are filled in this column order. Column 3 is called name but
                // is filled from getNameEn, so any rename must change this list, the bind indexes
                // and the two location readers together.
                return "INSERT OR REPLACE INTO `location`(`id`,`active`,`name`,`nameFr`,`nameNewlook`,`provinceId`,`slug`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Brand value) {
                // id is always bound as a long. The six string fields each become NULL when their
                // getter returns null, so a Brand whose getActive returns null stores NULL in
                // active rather than an empty string.
                stmt.bindLong(1, value.getId());
                if (value.getActive() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getActive());
                }
                if (value.getNameEn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameEn());
                }
                if (value.getNameFr() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameFr());
                }
                if (value.getNameNewlook() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNameNewlook());
                }
                if (value.getProvinceId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProvinceId());
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSlug());
                }
            }
        };
        this.storeInsertionAdapter = new EntityInsertionAdapter<StoreLocation>(database) {
            @Override
            public String createQuery() {
                // Sixteen placeholders are filled in this column order. The store readers below
                // look up these same names with getColumnIndexOrThrow, so a column missing from
                // the table makes every store read throw.
                return "INSERT OR REPLACE INTO `store`(`id`,`address`,`addressEn`,`addressFr`,`city`,`code`,`distance`,`email`,`fax`,`hasCtrl`,`latitude`,`longitude`,`name`,`phone`,`regionId`,`zipcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StoreLocation value) {
                // Indexes 1 to 16 follow the column list. id at index 1 and regionId at index 15
                // are bound unconditionally as longs. distance, latitude and longitude use
                // bindDouble. Every other column is a string that is bound as NULL when its getter
                // returns null.
                stmt.bindLong(1, value.getId());
                if (value.getAddress() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddress());
                }
                if (value.getAddressEn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddressEn());
                }
                if (value.getAddressFr() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddressFr());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCity());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCode());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(7);
                } else {
                    // distance is written with bindDouble. The store readers take it back with
                    // getFloat into a Float, so a value comes back at float precision; 0.1 stored
                    // here reads back as the nearest float to 0.1.
                    stmt.bindDouble(7, value.getDistance());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getFax() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFax());
                }
                if (value.getHasCtrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHasCtrl());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getLongitude());
                }
                if (value.getName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhone());
                }
                // regionId has no null branch. Every stored store row carries a region number, and
                // getProductsByCategory filters on exactly this column.
                stmt.bindLong(15, value.getRegionId());
                if (value.getZipcode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getZipcode());
                }
            }
        };
        this.hoursFrInsertionAdapter = new EntityInsertionAdapter<KeyValueEntry>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL for the id column and leaves any other
                // value unchanged. An entry whose getTimestamp returns 0 is inserted with a NULL
                // id, which lets SQLite choose the id when that column is an integer primary key.
                // An entry returning 17 is stored with id 17 and replaces any existing row 17.
                return "INSERT OR REPLACE INTO `hours_fr`(`id`,`storeId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueEntry value) {
                // The id placeholder takes getTimestamp and the storeId placeholder takes
                // getExpiresAt. fillHoursFr mirrors this by setting setTimestamp from id and
                // setExpiresAt from storeId, so the two must change together. The value given to
                // storeId is the only link between these rows and a store when the detail queries
                // gather hours.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getExpiresAt());
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        this.hoursEnInsertionAdapter = new EntityInsertionAdapter<KeyValueRecord>(database) {
            @Override
            public String createQuery() {
                // Uses the same column layout and nullif(?, 0) rule as the hours_fr adapter, but
                // targets hours_en and writes KeyValueRecord objects.
                return "INSERT OR REPLACE INTO `hours_en`(`id`,`storeId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueRecord value) {
                // This follows the same pairing of getTimestamp to id and getExpiresAt to storeId,
                // and fillHoursEn reverses it when reading. A record inserted with getExpiresAt 42
                // is attached to the store whose id is 42.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getExpiresAt());
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        // None of the five DELETE statements has a WHERE clause, so each one empties its whole
        // table. They do not cascade in this code: clearing store leaves the hours tables
        // untouched, and clearing region leaves the stores that refer to it.
        this.deleteRegionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM region";
                return query;
            }
        };
        this.deleteLocationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM location";
                return query;
            }
        };
        this.deleteStoreStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM store";
                return query;
            }
        };
        this.deleteHoursFrStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM hours_fr";
                return query;
            }
        };
        this.deleteHoursEnStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM hours_en";
                return query;
            }
        };
    }

    // Loads the hours_en rows of all stores keyed in the map into their lists.
    private void fillHoursEn(
            final ArrayMap<Long, ArrayList<KeyValueRecord>> hoursEnMap) {
        // The key set holds the distinct store ids gathered by the caller's cursor. Duplicate ids
        // have already been merged into one map entry, so each id is bound once.
        final Set<Long> __mapKeySet = hoursEnMap.keySet();
        // With no keys the IN list would be empty, so the method returns before building any SQL.
        // This happens when the store query matched no rows or every matched row had a NULL id.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id,storeId,key,value FROM `hours_en` WHERE storeId IN (");
        final int _inputSize = __mapKeySet.size();
        // appendPlaceholders writes one ? per key, separated by commas. For keys 4, 7 and 12 the
        // SQL ends with storeId IN (?,?,?), and the loop below binds the keys at indexes 1, 2 and
        // 3 in key-set order. The order does not affect which rows match.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // 0 + _inputSize is the total argument count: no fixed parameters come before the IN list,
        // so the count is just the number of keys.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            // A null key is bound as NULL. NULL never equals any storeId in an IN comparison, so
            // such a key adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is missing. In that
            // case the method returns early, every list in the map stays empty, and the finally
            // block still closes the cursor.
            final int _cursorIndexOfItemsStoreId = _cursor.getColumnIndex("storeId");
            if (_cursorIndexOfItemsStoreId == -1) {
                return;
            }
            // storeId is looked up a second time with the throwing variant. Both indexes name the
            // same column: one supplies the map key and the other supplies the value copied into
            // the record.
            final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfItemsStoreId_1 = _cursor.getColumnIndexOrThrow("storeId");
            final int _cursorIndexOfItemsKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfItemsValue = _cursor.getColumnIndexOrThrow("value");
            while(_cursor.moveToNext()) {
                // Rows with a NULL storeId, or with a storeId that has no list in the map, are
                // skipped. Any other row is appended to its store's list. The CacheBundle objects
                // built by the caller hold these same list instances, so they see the rows with no
                // further copying.
                if (!_cursor.isNull(_cursorIndexOfItemsStoreId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfItemsStoreId);
                    final ArrayList<KeyValueRecord> _tmpItemsCollection = hoursEnMap.get(_tmpKey);
                    if (_tmpItemsCollection != null) {
                        final KeyValueRecord _item_1;
                        _item_1 = new KeyValueRecord();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfItemsId);
                        // The id column goes into setTimestamp and storeId goes into setExpiresAt,
                        // the reverse of the hours_en adapter's bind. A record written with
                        // timestamp 9 and expiry 42 comes back here with those same two values.
                        _item_1.setTimestamp(_tmpId);
                        final long _tmpStoreId;
                        _tmpStoreId = _cursor.getLong(_cursorIndexOfItemsStoreId_1);
                        _item_1.setExpiresAt(_tmpStoreId);
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfItemsKey);
                        _item_1.setKey(_tmpKey_1);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfItemsValue);
                        _item_1.setValue(_tmpValue);
                        _tmpItemsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Loads the hours_fr rows of all stores keyed in the map into their lists.
    private void fillHoursFr(
            final ArrayMap<Long, ArrayList<KeyValueEntry>> hoursFrMap) {
        // This is the same procedure as fillHoursEn, applied to hours_fr and KeyValueEntry.
        // Suppose the map holds 3 and 8, each with an empty list, and hours_fr has rows with
        // storeId 3, 3, 8 and 9. Store 3 ends with two entries, store 8 with one, and the row for
        // 9 is never returned by the query.
        final Set<Long> __mapKeySet = hoursFrMap.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id,storeId,key,value FROM `hours_fr` WHERE storeId IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement comes from Room's query pool sized to the key count. The cursor produced
        // from it is closed in the finally block below whether or not filling completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfItemsStoreId = _cursor.getColumnIndex("storeId");
            // If storeId is missing from the result, the method returns before reading any row, so
            // each hours_fr list handed to the bundles stays empty.
            if (_cursorIndexOfItemsStoreId == -1) {
                return;
            }
            final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfItemsStoreId_1 = _cursor.getColumnIndexOrThrow("storeId");
            final int _cursorIndexOfItemsKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfItemsValue = _cursor.getColumnIndexOrThrow("value");
            while(_cursor.moveToNext()) {
                // A row is added only when its storeId matches a map key. An entry list therefore
                // never gains rows that belong to stores outside the current result.
                if (!_cursor.isNull(_cursorIndexOfItemsStoreId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfItemsStoreId);
                    final ArrayList<KeyValueEntry> _tmpItemsCollection = hoursFrMap.get(_tmpKey);
                    if (_tmpItemsCollection != null) {
                        final KeyValueEntry _item_1;
                        _item_1 = new KeyValueEntry();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfItemsId);
                        // The id and storeId columns are copied into setTimestamp and
                        // setExpiresAt, mirroring how the hours_fr adapter bound them on insert.
                        _item_1.setTimestamp(_tmpId);
                        final long _tmpStoreId;
                        _tmpStoreId = _cursor.getLong(_cursorIndexOfItemsStoreId_1);
                        _item_1.setExpiresAt(_tmpStoreId);
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfItemsKey);
                        _item_1.setKey(_tmpKey_1);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfItemsValue);
                        _item_1.setValue(_tmpValue);
                        _tmpItemsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Flowable<Brand> getProduct(final long productId) {
        // The statement is acquired and bound once, outside the Callable. Every re-run triggered
        // by a change to location executes the same query with the same productId. Despite the
        // parameter name, the id is matched against the location table and the result is a Brand.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE id=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        // Only location is observed, so writes to store, region or either hours table do not make
        // this Flowable run the query again.
        return RxRoom.createFlowable(database, new String[]{"location"},new Callable<Brand>() {
            @Override
            public Brand call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfNameEn = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameFr = _cursor.getColumnIndexOrThrow("nameFr");
                    final int _cursorIndexOfNameNewlook = _cursor.getColumnIndexOrThrow("nameNewlook");
                    final int _cursorIndexOfProvinceId = _cursor.getColumnIndexOrThrow("provinceId");
                    final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
                    final Brand _result;
                    // Only the first row is read and any further rows are ignored. When no
                    // location row has that id, the Callable returns null instead of a Brand.
                    if(_cursor.moveToFirst()) {
                        _result = new Brand();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpActive;
                        _tmpActive = _cursor.getString(_cursorIndexOfActive);
                        _result.setActive(_tmpActive);
                        final String _tmpNameEn;
                        // The location column called name is read into setNameEn, matching the
                        // Brand adapter that writes getNameEn into that column.
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _result.setNameEn(_tmpNameEn);
                        final String _tmpNameFr;
                        _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
                        _result.setNameFr(_tmpNameFr);
                        final String _tmpNameNewlook;
                        _tmpNameNewlook = _cursor.getString(_cursorIndexOfNameNewlook);
                        _result.setNameNewlook(_tmpNameNewlook);
                        final String _tmpProvinceId;
                        _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                        _result.setProvinceId(_tmpProvinceId);
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _result.setSlug(_tmpSlug);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released in finalize, so its release is tied to the Callable
            // being garbage collected. The Flowable keeps the Callable alive while it can still
            // re-run, and releasing the query earlier would let the pool hand the same object to
            // another query in the meantime.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<CacheBundle>> searchProducts(final String query) {
        // The query string is used as the LIKE pattern unchanged, so the caller supplies any % or
        // _ wildcards. Passing %mall% matches names containing mall, while passing mall matches
        // only a name equal to it, ignoring ASCII case under SQLite's default LIKE. A null query
        // binds NULL, and LIKE NULL is never true, so the list is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store WHERE name LIKE ? ORDER BY name", 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // hours_en and hours_fr are observed alongside store. An insert or delete in either hours
        // table re-runs the whole search, because the hours lists are rebuilt from scratch on
        // every run.
        return RxRoom.createFlowable(database,new String[]{"hours_en", "hours_fr", "store"},new Callable<List<CacheBundle>>() {
            @Override
            public List<CacheBundle> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // These two maps go from store id to a list, one map per language table. They
                    // are created empty on each run of the Callable and collect one list per
                    // distinct id while the cursor is walked, and are then passed to fillHoursEn
                    // and fillHoursFr.
                    final ArrayMap<Long, ArrayList<KeyValueRecord>> __collectionHoursEn = new ArrayMap<Long, ArrayList<KeyValueRecord>>();
                    final ArrayMap<Long, ArrayList<KeyValueEntry>> __collectionHoursFr = new ArrayMap<Long, ArrayList<KeyValueEntry>>();
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfAddressEn = _cursor.getColumnIndexOrThrow("addressEn");
                    final int _cursorIndexOfAddressFr = _cursor.getColumnIndexOrThrow("addressFr");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
                    final int _cursorIndexOfHasCtrl = _cursor.getColumnIndexOrThrow("hasCtrl");
                    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
                    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
                    // The capacity is set to the row count. Each cursor row produces exactly one
                    // CacheBundle, including a row whose store ends up null.
                    final List<CacheBundle> _result = new ArrayList<CacheBundle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoreLocation _item;
                        // A StoreLocation is built unless all sixteen columns are NULL; only then
                        // is the bundle's store left null. A row with any single non-null column
                        // still yields an object, and its remaining fields are read from the
                        // cursor as they are.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressEn) && _cursor.isNull(_cursorIndexOfAddressFr) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFax) && _cursor.isNull(_cursorIndexOfHasCtrl) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfZipcode)) {
                            _item = null;
                        } else {
                            _item = new StoreLocation();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            _item.setAddress(_tmpAddress);
                            final String _tmpAddressEn;
                            _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
                            _item.setAddressEn(_tmpAddressEn);
                            final String _tmpAddressFr;
                            _tmpAddressFr = _cursor.getString(_cursorIndexOfAddressFr);
                            _item.setAddressFr(_tmpAddressFr);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item.setCity(_tmpCity);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                            _item.setCode(_tmpCode);
                            final Float _tmpDistance;
                            // distance, latitude and longitude are boxed, so each is checked with
                            // isNull first. A NULL column stays null here instead of being read as
                            // a number.
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                            }
                            _item.setDistance(_tmpDistance);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpFax;
                            _tmpFax = _cursor.getString(_cursorIndexOfFax);
                            _item.setFax(_tmpFax);
                            final String _tmpHasCtrl;
                            _tmpHasCtrl = _cursor.getString(_cursorIndexOfHasCtrl);
                            _item.setHasCtrl(_tmpHasCtrl);
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            _item.setLatitude(_tmpLatitude);
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _item.setPhone(_tmpPhone);
                            final long _tmpRegionId;
                            // regionId is read with getLong into a primitive long, matching the
                            // unconditional bindLong used when the store was written.
                            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                            _item.setRegionId(_tmpRegionId);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            _item.setZipcode(_tmpZipcode);
                        }
                        final CacheBundle _item_1;
                        _item_1 = new CacheBundle();
                        // The id column is checked again here, separately from the StoreLocation
                        // branch, so a bundle gets hours lists whenever id is non-null. Two rows
                        // with id 5 both point at the single list stored under 5, and each
                        // matching hours row is added once to that shared list. When id is NULL,
                        // setRecords and setEntries are not called.
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueRecord> _tmpHoursEnCollection = __collectionHoursEn.get(_tmpKey);
                            if (_tmpHoursEnCollection == null) {
                                _tmpHoursEnCollection = new ArrayList<KeyValueRecord>();
                                __collectionHoursEn.put(_tmpKey, _tmpHoursEnCollection);
                            }
                            _item_1.setRecords(_tmpHoursEnCollection);
                        }
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueEntry> _tmpHoursFrCollection = __collectionHoursFr.get(_tmpKey_1);
                            if (_tmpHoursFrCollection == null) {
                                _tmpHoursFrCollection = new ArrayList<KeyValueEntry>();
                                __collectionHoursFr.put(_tmpKey_1, _tmpHoursFrCollection);
                            }
                            _item_1.setEntries(_tmpHoursFrCollection);
                        }
                        // The store may be null only in the all-NULL case above, so callers
                        // reading getStore must allow for it in that case.
                        _item_1.setStore(_item);
                        _result.add(_item_1);
                    }
                    // These calls must come after the loop, once every store id is in the maps,
                    // and before the return. They query the hours tables while the store cursor is
                    // still open and fill the lists the bundles already reference.
                    fillHoursEn(__collectionHoursEn);
                    fillHoursFr(__collectionHoursFr);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Clears the region table. The shared statement is acquired before the transaction and
     * released in finally after endTransaction, so the compiled DELETE is handed back even when
     * executeUpdateDelete throws. If it does throw, setTransactionSuccessful is skipped and
     * endTransaction rolls the delete back.
     */
    @Override
    public void clearFilterItems() {
        final SupportSQLiteStatement _stmt = deleteRegionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteRegionStatement.release(_stmt);
        }
    }

    /**
     * Writes StoreLocation rows into store. Running insert inside one transaction makes all the
     * varargs rows commit together. If the third of five fails, endTransaction rolls back the
     * first two as well. An empty array commits a transaction that changes nothing.
     */
    @Override
    public void insertProducts(StoreLocation... products) {
        database.beginTransaction();
        try {
            // Each StoreLocation goes through the store adapter's bind in turn. A store with an id
            // already present replaces that row, including its distance and coordinates.
            storeInsertionAdapter.insert(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes Brand rows into location in a single transaction. A successful commit changes the
     * location table, which getProduct and getCategories observe, so both Flowables query again.
     */
    @Override
    public void insertCategories(Brand... categories) {
        database.beginTransaction();
        try {
            locationInsertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes Region rows into region in a single transaction. Subscribers of getFilterItems
     * receive a re-sorted list after the commit.
     */
    @Override
    public void insertFilterItems(Region... filterItems) {
        database.beginTransaction();
        try {
            regionInsertionAdapter.insert(filterItems);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes KeyValueRecord rows into hours_en in a single transaction. hours_en is one of the
     * tables every store Flowable observes, so after a commit those queries re-run and rebuild
     * their bundles with the new hours.
     */
    @Override
    public void insertProductAttributes(KeyValueRecord... attributes) {
        database.beginTransaction();
        try {
            hoursEnInsertionAdapter.insert(attributes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes KeyValueEntry rows into hours_fr in a single transaction. A row is attached to a
     * store only through the value its getExpiresAt supplied for storeId.
     */
    @Override
    public void insertProductTags(KeyValueEntry... tags) {
        database.beginTransaction();
        try {
            hoursFrInsertionAdapter.insert(tags);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<List<Region>> getFilterItems() {
        // With no parameters, acquire is given 0 and nothing is bound. Rows come back sorted by
        // defaultName, not by the name column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM region ORDER BY defaultName", 0);
        return RxRoom.createFlowable(database, new String[]{"region"},new Callable<List<Region>>() {
            @Override
            public List<Region> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("countryId");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDefaultName = _cursor.getColumnIndexOrThrow("defaultName");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    // One Region is built per row with no null check on the whole row. An empty
                    // region table yields an empty list, not null.
                    final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Region _item;
                        _item = new Region();
                        final long _tmpRegionId;
                        // regionId is read with getLong into a primitive long, and the four string
                        // columns are copied across through their setters one by one.
                        _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                        _item.setRegionId(_tmpRegionId);
                        final String _tmpCountryId;
                        _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                        _item.setCountryId(_tmpCountryId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpDefaultName;
                        _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                        _item.setDefaultName(_tmpDefaultName);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<CacheBundle>> getProductsByCategory(final long categoryId) {
        // categoryId is matched against store.regionId, so this returns the stores of one region
        // sorted by name. No join to region is made. For categoryId 3, every store inserted with
        // getRegionId 3 is returned, even if the region table has since been cleared.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store WHERE regionId=?  ORDER BY name", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        // This observes the same three tables as the other store readers. Changing a store's
        // regionId and re-inserting it moves it between the lists emitted for different category
        // ids.
        return RxRoom.createFlowable(database,new String[]{"hours_en", "hours_fr", "store"},new Callable<List<CacheBundle>>() {
            @Override
            public List<CacheBundle> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Fresh maps on each run mean lists from an earlier emission are never reused.
                    // Each emitted bundle holds its own newly filled lists.
                    final ArrayMap<Long, ArrayList<KeyValueRecord>> __collectionHoursEn = new ArrayMap<Long, ArrayList<KeyValueRecord>>();
                    final ArrayMap<Long, ArrayList<KeyValueEntry>> __collectionHoursFr = new ArrayMap<Long, ArrayList<KeyValueEntry>>();
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfAddressEn = _cursor.getColumnIndexOrThrow("addressEn");
                    final int _cursorIndexOfAddressFr = _cursor.getColumnIndexOrThrow("addressFr");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
                    final int _cursorIndexOfHasCtrl = _cursor.getColumnIndexOrThrow("hasCtrl");
                    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
                    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
                    final List<CacheBundle> _result = new ArrayList<CacheBundle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoreLocation _item;
                        // This applies the same all-NULL test as the other store readers. A NULL
                        // id with other columns present still builds a StoreLocation but gives the
                        // bundle no hours lists.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressEn) && _cursor.isNull(_cursorIndexOfAddressFr) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFax) && _cursor.isNull(_cursorIndexOfHasCtrl) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfZipcode)) {
                            _item = null;
                        } else {
                            _item = new StoreLocation();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            _item.setAddress(_tmpAddress);
                            final String _tmpAddressEn;
                            _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
                            _item.setAddressEn(_tmpAddressEn);
                            final String _tmpAddressFr;
                            _tmpAddressFr = _cursor.getString(_cursorIndexOfAddressFr);
                            _item.setAddressFr(_tmpAddressFr);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item.setCity(_tmpCity);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                            _item.setCode(_tmpCode);
                            final Float _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                            }
                            _item.setDistance(_tmpDistance);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpFax;
                            _tmpFax = _cursor.getString(_cursorIndexOfFax);
                            _item.setFax(_tmpFax);
                            final String _tmpHasCtrl;
                            _tmpHasCtrl = _cursor.getString(_cursorIndexOfHasCtrl);
                            _item.setHasCtrl(_tmpHasCtrl);
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            _item.setLatitude(_tmpLatitude);
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _item.setPhone(_tmpPhone);
                            final long _tmpRegionId;
                            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                            _item.setRegionId(_tmpRegionId);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            _item.setZipcode(_tmpZipcode);
                        }
                        final CacheBundle _item_1;
                        _item_1 = new CacheBundle();
                        // The key used for the map is the raw id column value. It must equal the
                        // storeId values in the hours tables for fillHoursEn and fillHoursFr to
                        // attach anything.
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueRecord> _tmpHoursEnCollection = __collectionHoursEn.get(_tmpKey);
                            if (_tmpHoursEnCollection == null) {
                                _tmpHoursEnCollection = new ArrayList<KeyValueRecord>();
                                __collectionHoursEn.put(_tmpKey, _tmpHoursEnCollection);
                            }
                            _item_1.setRecords(_tmpHoursEnCollection);
                        }
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueEntry> _tmpHoursFrCollection = __collectionHoursFr.get(_tmpKey_1);
                            if (_tmpHoursFrCollection == null) {
                                _tmpHoursFrCollection = new ArrayList<KeyValueEntry>();
                                __collectionHoursFr.put(_tmpKey_1, _tmpHoursFrCollection);
                            }
                            _item_1.setEntries(_tmpHoursFrCollection);
                        }
                        _item_1.setStore(_item);
                        _result.add(_item_1);
                    }
                    // Both fills run after every store row has been registered, so one IN query
                    // per table covers all the stores of this region together.
                    fillHoursEn(__collectionHoursEn);
                    fillHoursFr(__collectionHoursFr);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<CacheBundle> getProductWithDetails(final long productId) {
        // Looks up one store by id and returns a single bundle rather than a list, observing the
        // same three tables as the list readers.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store WHERE id=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        return RxRoom.createFlowable(database,new String[]{"hours_en", "hours_fr", "store"},new Callable<CacheBundle>() {
            @Override
            public CacheBundle call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<KeyValueRecord>> __collectionHoursEn = new ArrayMap<Long, ArrayList<KeyValueRecord>>();
                    final ArrayMap<Long, ArrayList<KeyValueEntry>> __collectionHoursFr = new ArrayMap<Long, ArrayList<KeyValueEntry>>();
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfAddressEn = _cursor.getColumnIndexOrThrow("addressEn");
                    final int _cursorIndexOfAddressFr = _cursor.getColumnIndexOrThrow("addressFr");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
                    final int _cursorIndexOfHasCtrl = _cursor.getColumnIndexOrThrow("hasCtrl");
                    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
                    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
                    final CacheBundle _result;
                    // Only the first row is read. When no store has that id, _result is null, both
                    // maps stay empty, and the fill calls below return straight away on the empty
                    // key set.
                    if(_cursor.moveToFirst()) {
                        final StoreLocation _item;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressEn) && _cursor.isNull(_cursorIndexOfAddressFr) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFax) && _cursor.isNull(_cursorIndexOfHasCtrl) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfZipcode)) {
                            _item = null;
                        } else {
                            _item = new StoreLocation();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            _item.setAddress(_tmpAddress);
                            final String _tmpAddressEn;
                            _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
                            _item.setAddressEn(_tmpAddressEn);
                            final String _tmpAddressFr;
                            _tmpAddressFr = _cursor.getString(_cursorIndexOfAddressFr);
                            _item.setAddressFr(_tmpAddressFr);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item.setCity(_tmpCity);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                            _item.setCode(_tmpCode);
                            final Float _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                            }
                            _item.setDistance(_tmpDistance);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpFax;
                            _tmpFax = _cursor.getString(_cursorIndexOfFax);
                            _item.setFax(_tmpFax);
                            final String _tmpHasCtrl;
                            _tmpHasCtrl = _cursor.getString(_cursorIndexOfHasCtrl);
                            _item.setHasCtrl(_tmpHasCtrl);
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            _item.setLatitude(_tmpLatitude);
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _item.setPhone(_tmpPhone);
                            final long _tmpRegionId;
                            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                            _item.setRegionId(_tmpRegionId);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            _item.setZipcode(_tmpZipcode);
                        }
                        // Unlike the list readers, the bundle is created only inside the
                        // moveToFirst branch, so a missing store yields null rather than a bundle
                        // with a null store.
                        _result = new CacheBundle();
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueRecord> _tmpHoursEnCollection = __collectionHoursEn.get(_tmpKey);
                            if (_tmpHoursEnCollection == null) {
                                _tmpHoursEnCollection = new ArrayList<KeyValueRecord>();
                                __collectionHoursEn.put(_tmpKey, _tmpHoursEnCollection);
                            }
                            _result.setRecords(_tmpHoursEnCollection);
                        }
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueEntry> _tmpHoursFrCollection = __collectionHoursFr.get(_tmpKey_1);
                            if (_tmpHoursFrCollection == null) {
                                _tmpHoursFrCollection = new ArrayList<KeyValueEntry>();
                                __collectionHoursFr.put(_tmpKey_1, _tmpHoursFrCollection);
                            }
                            _result.setEntries(_tmpHoursFrCollection);
                        }
                        _result.setStore(_item);
                    } else {
                        _result = null;
                    }
                    // The fills run even when _result is null. The empty-map early return inside
                    // them makes those calls issue no query.
                    fillHoursEn(__collectionHoursEn);
                    fillHoursFr(__collectionHoursFr);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Clears the location table, which holds the Brand rows. The statement is paired with a
     * transaction and released in finally exactly as in clearFilterItems.
     */
    @Override
    public void clearCategories() {
        final SupportSQLiteStatement _stmt = deleteLocationStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLocationStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<Brand>> getCategories() {
        // No parameters are bound. Rows are sorted by the name column, which holds each Brand's
        // getNameEn value, so French names play no part in the ordering.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location ORDER BY name", 0);
        return RxRoom.createFlowable(database, new String[]{"location"},new Callable<List<Brand>>() {
            @Override
            public List<Brand> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfNameEn = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameFr = _cursor.getColumnIndexOrThrow("nameFr");
                    final int _cursorIndexOfNameNewlook = _cursor.getColumnIndexOrThrow("nameNewlook");
                    final int _cursorIndexOfProvinceId = _cursor.getColumnIndexOrThrow("provinceId");
                    final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
                    // An empty location table yields an empty list. Each row becomes one Brand
                    // with all seven fields copied.
                    final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Brand _item;
                        _item = new Brand();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpActive;
                        _tmpActive = _cursor.getString(_cursorIndexOfActive);
                        _item.setActive(_tmpActive);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item.setNameEn(_tmpNameEn);
                        final String _tmpNameFr;
                        _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
                        _item.setNameFr(_tmpNameFr);
                        final String _tmpNameNewlook;
                        _tmpNameNewlook = _cursor.getString(_cursorIndexOfNameNewlook);
                        _item.setNameNewlook(_tmpNameNewlook);
                        final String _tmpProvinceId;
                        _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                        _item.setProvinceId(_tmpProvinceId);
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _item.setSlug(_tmpSlug);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Empties store only. The hours_en and hours_fr rows keep their storeId values, so a store
     * later inserted with the same id has those hours attached again by the detail readers.
     */
    @Override
    public void clearProducts() {
        final SupportSQLiteStatement _stmt = deleteStoreStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStoreStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<CacheBundle>> getProductsWithDetails() {
        // Reads every store, sorted by name, each wrapped in a bundle with its hours lists. An
        // empty store table gives an empty list and skips both hours queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store ORDER BY name", 0);
        return RxRoom.createFlowable(database,new String[]{"hours_en", "hours_fr", "store"},new Callable<List<CacheBundle>>() {
            @Override
            public List<CacheBundle> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<KeyValueRecord>> __collectionHoursEn = new ArrayMap<Long, ArrayList<KeyValueRecord>>();
                    final ArrayMap<Long, ArrayList<KeyValueEntry>> __collectionHoursFr = new ArrayMap<Long, ArrayList<KeyValueEntry>>();
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfAddressEn = _cursor.getColumnIndexOrThrow("addressEn");
                    final int _cursorIndexOfAddressFr = _cursor.getColumnIndexOrThrow("addressFr");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
                    final int _cursorIndexOfHasCtrl = _cursor.getColumnIndexOrThrow("hasCtrl");
                    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
                    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
                    // The list is built in cursor order, so the ORDER BY name from the SQL carries
                    // straight through to the emitted bundles.
                    final List<CacheBundle> _result = new ArrayList<CacheBundle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoreLocation _item;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressEn) && _cursor.isNull(_cursorIndexOfAddressFr) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFax) && _cursor.isNull(_cursorIndexOfHasCtrl) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfZipcode)) {
                            _item = null;
                        } else {
                            _item = new StoreLocation();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            _item.setAddress(_tmpAddress);
                            final String _tmpAddressEn;
                            _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
                            _item.setAddressEn(_tmpAddressEn);
                            final String _tmpAddressFr;
                            _tmpAddressFr = _cursor.getString(_cursorIndexOfAddressFr);
                            _item.setAddressFr(_tmpAddressFr);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item.setCity(_tmpCity);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                            _item.setCode(_tmpCode);
                            final Float _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                            }
                            _item.setDistance(_tmpDistance);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpFax;
                            _tmpFax = _cursor.getString(_cursorIndexOfFax);
                            _item.setFax(_tmpFax);
                            final String _tmpHasCtrl;
                            _tmpHasCtrl = _cursor.getString(_cursorIndexOfHasCtrl);
                            _item.setHasCtrl(_tmpHasCtrl);
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            _item.setLatitude(_tmpLatitude);
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _item.setPhone(_tmpPhone);
                            final long _tmpRegionId;
                            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                            _item.setRegionId(_tmpRegionId);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            _item.setZipcode(_tmpZipcode);
                        }
                        final CacheBundle _item_1;
                        _item_1 = new CacheBundle();
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueRecord> _tmpHoursEnCollection = __collectionHoursEn.get(_tmpKey);
                            if (_tmpHoursEnCollection == null) {
                                _tmpHoursEnCollection = new ArrayList<KeyValueRecord>();
                                __collectionHoursEn.put(_tmpKey, _tmpHoursEnCollection);
                            }
                            _item_1.setRecords(_tmpHoursEnCollection);
                        }
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueEntry> _tmpHoursFrCollection = __collectionHoursFr.get(_tmpKey_1);
                            if (_tmpHoursFrCollection == null) {
                                _tmpHoursFrCollection = new ArrayList<KeyValueEntry>();
                                __collectionHoursFr.put(_tmpKey_1, _tmpHoursFrCollection);
                            }
                            _item_1.setEntries(_tmpHoursFrCollection);
                        }
                        _item_1.setStore(_item);
                        _result.add(_item_1);
                    }
                    // Hours for every store are loaded here in two queries whose IN lists hold one
                    // placeholder per distinct store id.
                    fillHoursEn(__collectionHoursEn);
                    fillHoursFr(__collectionHoursFr);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<CacheBundle>> getAllProductsWithDetails() {
        // Runs the same SQL and observes the same three tables as getProductsWithDetails. The
        // mapping below matches it step for step, so both methods emit equal lists for the same
        // data.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store ORDER BY name", 0);
        return RxRoom.createFlowable(database,new String[]{"hours_en", "hours_fr", "store"},new Callable<List<CacheBundle>>() {
            @Override
            public List<CacheBundle> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<KeyValueRecord>> __collectionHoursEn = new ArrayMap<Long, ArrayList<KeyValueRecord>>();
                    final ArrayMap<Long, ArrayList<KeyValueEntry>> __collectionHoursFr = new ArrayMap<Long, ArrayList<KeyValueEntry>>();
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfAddressEn = _cursor.getColumnIndexOrThrow("addressEn");
                    final int _cursorIndexOfAddressFr = _cursor.getColumnIndexOrThrow("addressFr");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
                    final int _cursorIndexOfHasCtrl = _cursor.getColumnIndexOrThrow("hasCtrl");
                    final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
                    final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
                    final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
                    final List<CacheBundle> _result = new ArrayList<CacheBundle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoreLocation _item;
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressEn) && _cursor.isNull(_cursorIndexOfAddressFr) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFax) && _cursor.isNull(_cursorIndexOfHasCtrl) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfZipcode)) {
                            _item = null;
                        } else {
                            _item = new StoreLocation();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            _item.setAddress(_tmpAddress);
                            final String _tmpAddressEn;
                            _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
                            _item.setAddressEn(_tmpAddressEn);
                            final String _tmpAddressFr;
                            _tmpAddressFr = _cursor.getString(_cursorIndexOfAddressFr);
                            _item.setAddressFr(_tmpAddressFr);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item.setCity(_tmpCity);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                            _item.setCode(_tmpCode);
                            final Float _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                            }
                            _item.setDistance(_tmpDistance);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpFax;
                            _tmpFax = _cursor.getString(_cursorIndexOfFax);
                            _item.setFax(_tmpFax);
                            final String _tmpHasCtrl;
                            _tmpHasCtrl = _cursor.getString(_cursorIndexOfHasCtrl);
                            _item.setHasCtrl(_tmpHasCtrl);
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            _item.setLatitude(_tmpLatitude);
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            _item.setLongitude(_tmpLongitude);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _item.setPhone(_tmpPhone);
                            final long _tmpRegionId;
                            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
                            _item.setRegionId(_tmpRegionId);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            _item.setZipcode(_tmpZipcode);
                        }
                        final CacheBundle _item_1;
                        // Each row gets its own CacheBundle. Bundles for rows that share an id
                        // still share the hours list objects from the maps.
                        _item_1 = new CacheBundle();
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueRecord> _tmpHoursEnCollection = __collectionHoursEn.get(_tmpKey);
                            if (_tmpHoursEnCollection == null) {
                                _tmpHoursEnCollection = new ArrayList<KeyValueRecord>();
                                __collectionHoursEn.put(_tmpKey, _tmpHoursEnCollection);
                            }
                            _item_1.setRecords(_tmpHoursEnCollection);
                        }
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<KeyValueEntry> _tmpHoursFrCollection = __collectionHoursFr.get(_tmpKey_1);
                            if (_tmpHoursFrCollection == null) {
                                _tmpHoursFrCollection = new ArrayList<KeyValueEntry>();
                                __collectionHoursFr.put(_tmpKey_1, _tmpHoursFrCollection);
                            }
                            _item_1.setEntries(_tmpHoursFrCollection);
                        }
                        _item_1.setStore(_item);
                        _result.add(_item_1);
                    }
                    // Filling happens once per emission, after the cursor loop and before the list
                    // is returned.
                    fillHoursEn(__collectionHoursEn);
                    fillHoursFr(__collectionHoursFr);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Clears hours_fr, the table behind the KeyValueEntry lists. Store rows are left alone, so
     * later bundles carry empty entry lists until new rows with matching storeId values are
     * inserted.
     */
    @Override
    public void clearProductTags() {
        final SupportSQLiteStatement _stmt = deleteHoursFrStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteHoursFrStatement.release(_stmt);
        }
    }

    /**
     * Clears hours_en, the table behind the KeyValueRecord lists. The commit changes a table that
     * every store Flowable observes, so their subscribers receive bundles whose records lists are
     * empty.
     */
    @Override
    public void clearProductAttributes() {
        final SupportSQLiteStatement _stmt = deleteHoursEnStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteHoursEnStatement.release(_stmt);
        }
    }
}
