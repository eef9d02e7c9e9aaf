/*
 * Builds the SQLite open helper for ConfiguredRoomDatabse on Room, with a schema of five tables:
 * region, store, location, and two per-store hour tables, hours_en and hours_fr. createOpenHelper
 * wraps a RoomOpenHelper delegate whose hooks create, drop and check those tables and turn on
 * foreign keys at each open, and the configuration's factory then builds the helper from the file
 * name and that callback. createInvalidationTracker names the same five tables for change
 * observers, clearAllTables empties them in one transaction, and getCacheDao lazily builds one
 * RegionStoreDaoImpl that every later caller shares.
 */
package ca.zalmerix.newlook.data.local.setup;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import ca.zalmerix.newlook.data.local.dao.ProductDao;
import ca.zalmerix.newlook.data.local.dao.RegionStoreDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ConfiguredRoomDatabse_Impl extends ConfiguredRoomDatabse {
  /**
   * Set once by getCacheDao; volatile so a thread that reads it outside the lock sees a fully
   * built DAO.
   */
  private volatile ProductDao _regionStoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks version 5 and the hash string passed after this delegate against the
    // file on disk; the same hash is also written into room_master_table, so both copies must
    // change together whenever the schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Room calls this when a destructive migration is allowed; it removes each table so that
      // createAllTables can rebuild them from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `region`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `hours_en`");
        _db.execSQL("DROP TABLE IF EXISTS `hours_fr`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so running it against a file that already has a table
        // leaves that table and its rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`regionId` INTEGER NOT NULL, `countryId` TEXT, `code` TEXT, `defaultName` TEXT, `name` TEXT, PRIMARY KEY(`regionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `address` TEXT, `addressEn` TEXT, `addressFr` TEXT, `city` TEXT, `code` TEXT, `distance` REAL, `email` TEXT, `fax` TEXT, `hasCtrl` TEXT, `latitude` REAL, `longitude` REAL, `name` TEXT, `phone` TEXT, `regionId` INTEGER NOT NULL, `zipcode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER NOT NULL, `active` TEXT, `name` TEXT, `nameFr` TEXT, `nameNewlook` TEXT, `provinceId` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
        // Each hour row belongs to one store through storeId; ON DELETE CASCADE removes a store's
        // hours when the store row is deleted, but only while foreign keys are enabled, which
        // onOpen ensures.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hours_en` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` INTEGER NOT NULL, `key` TEXT, `value` TEXT, FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hours_fr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` INTEGER NOT NULL, `key` TEXT, `value` TEXT, FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row and overwrites any
        // earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"85754205ba7b637bed16f336367c6daf\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection on this instance before the tracker and the registered
        // callbacks run against it.
        ConfiguredRoomDatabse_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection by default, so without
        // this line the cascades on hours_en and hours_fr would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        ConfiguredRoomDatabse_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks registered with the builder run in list order, after foreign keys and
        // invalidation tracking are set up; a null list means none were registered.
        if (ConfiguredRoomDatabse_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConfiguredRoomDatabse_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ConfiguredRoomDatabse_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and passes the fresh database to each
      // registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (ConfiguredRoomDatabse_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConfiguredRoomDatabse_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ConfiguredRoomDatabse_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Compares each table on disk with the expected schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of region: each Column gives the name, the SQLite type, whether NOT NULL
        // applies, and the column's position in the primary key, where 0 means it is not part of
        // the key; regionId, with true and 1, is the only key column.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(5);
        _columnsRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1));
        _columnsRegion.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsRegion.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsRegion.put("defaultName", new TableInfo.Column("defaultName", "TEXT", false, 0));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "region");
        // Any difference in columns, types, nullability, keys or indices stops the open, and the
        // message shows both the expected and the found table, so queries never run against a
        // stale layout.
        if (! _infoRegion.equals(_existingRegion)) {
          throw new IllegalStateException("Migration didn't properly handle region(ca.zalmerix.newlook.data.models.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(16);
        _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStore.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsStore.put("addressEn", new TableInfo.Column("addressEn", "TEXT", false, 0));
        _columnsStore.put("addressFr", new TableInfo.Column("addressFr", "TEXT", false, 0));
        _columnsStore.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsStore.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsStore.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
        _columnsStore.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsStore.put("fax", new TableInfo.Column("fax", "TEXT", false, 0));
        _columnsStore.put("hasCtrl", new TableInfo.Column("hasCtrl", "TEXT", false, 0));
        _columnsStore.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsStore.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStore.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        // regionId is NOT NULL in store but has no declared foreign key, so the expected key set
        // for store stays empty.
        _columnsStore.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0));
        _columnsStore.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          throw new IllegalStateException("Migration didn't properly handle store(ca.zalmerix.newlook.data.models.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocation.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocation.put("nameFr", new TableInfo.Column("nameFr", "TEXT", false, 0));
        _columnsLocation.put("nameNewlook", new TableInfo.Column("nameNewlook", "TEXT", false, 0));
        _columnsLocation.put("provinceId", new TableInfo.Column("provinceId", "TEXT", false, 0));
        _columnsLocation.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          throw new IllegalStateException("Migration didn't properly handle location(ca.zalmerix.newlook.data.models.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsHoursEn = new HashMap<String, TableInfo.Column>(4);
        _columnsHoursEn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHoursEn.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0));
        _columnsHoursEn.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsHoursEn.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoursEn = new HashSet<TableInfo.ForeignKey>(1);
        // This must match the clause in createAllTables: the parent table is store, deletes
        // CASCADE, updates take NO ACTION, and storeId points at id.
        _foreignKeysHoursEn.add(new TableInfo.ForeignKey("store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHoursEn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoursEn = new TableInfo("hours_en", _columnsHoursEn, _foreignKeysHoursEn, _indicesHoursEn);
        final TableInfo _existingHoursEn = TableInfo.read(_db, "hours_en");
        if (! _infoHoursEn.equals(_existingHoursEn)) {
          throw new IllegalStateException("Migration didn't properly handle hours_en(ca.zalmerix.newlook.data.local.entities.HourEn).\n"
                  + " Expected:\n" + _infoHoursEn + "\n"
                  + " Found:\n" + _existingHoursEn);
        }
        final HashMap<String, TableInfo.Column> _columnsHoursFr = new HashMap<String, TableInfo.Column>(4);
        _columnsHoursFr.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHoursFr.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0));
        _columnsHoursFr.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsHoursFr.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoursFr = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHoursFr.add(new TableInfo.ForeignKey("store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHoursFr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoursFr = new TableInfo("hours_fr", _columnsHoursFr, _foreignKeysHoursFr, _indicesHoursFr);
        final TableInfo _existingHoursFr = TableInfo.read(_db, "hours_fr");
        if (! _infoHoursFr.equals(_existingHoursFr)) {
          throw new IllegalStateException("Migration didn't properly handle hours_fr(ca.zalmerix.newlook.data.local.entities.HourFr).\n"
                  + " Expected:\n" + _infoHoursFr + "\n"
                  + " Found:\n" + _existingHoursFr);
        }
      }
    }, "85754205ba7b637bed16f336367c6daf");
    // The helper takes its file name from the configuration, and the callback built above runs
    // creation, validation and onOpen when the database is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory carried by the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This list must name every table so that writes to any of them notify observers; a table left
    // out would change without any notification.
    return new InvalidationTracker(this, "region","store","location","hours_en","hours_fr");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and the VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Lollipop (API 21) is the cut-off: at or above it, foreign key checks are deferred inside the
    // transaction; below it, foreign keys are switched off for the whole clear instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // This must run before beginTransaction, because SQLite ignores changes to foreign_keys
      // while a transaction is open.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring the checks until commit lets store rows go before their hours rows in the
        // deletes below without a violation, and SQLite resets this setting when the transaction
        // ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes follow the table list rather than going parent before child; the deferred or
      // disabled keys above stop that order from failing.
      _db.execSQL("DELETE FROM `region`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `hours_en`");
      _db.execSQL("DELETE FROM `hours_fr`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so if any delete
      // threw, every table keeps its rows.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Turns enforcement back on for older devices even after a failure, so later writes still
        // cascade.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves write-ahead log pages into the main file before VACUUM runs; the
      // returned cursor is closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds one,
      // and the freed space then stays unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductDao getCacheDao() {
    // Fast path that takes no lock once the DAO exists.
    if (_regionStoreDao != null) {
      return _regionStoreDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that two threads which both saw null create only one
        // RegionStoreDaoImpl.
        if(_regionStoreDao == null) {
          _regionStoreDao = new RegionStoreDaoImpl(this);
        }
        return _regionStoreDao;
      }
    }
  }
}
