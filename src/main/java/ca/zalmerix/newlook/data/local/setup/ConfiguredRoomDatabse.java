/*
 * Abstract Room database type exposing a single ProductDao through getCacheDao.
 */
package ca.zalmerix.newlook.data.local.setup;

import android.arch.persistence.room.RoomDatabase;

import ca.zalmerix.newlook.data.local.dao.ProductDao;

public abstract class ConfiguredRoomDatabse extends RoomDatabase {

    public abstract ProductDao getCacheDao();

}
