/*
 * Hand-written counterpart of the class Room's annotation processor makes for RealLiveRoomDatabase:
 * it creates the live_room and live_members tables and hands out the DAO implementations of
 * live.database.
 */
package com.obrovan.data.live.datasource.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.database.LiveMembersDao;
import live.database.LiveMembersDaoImpl;
import live.database.LiveRoomDao;
import live.database.LiveRoomDaoImpl;

/**
 * Opens the SQLite file behind RealLiveRoomDatabase through a RoomOpenHelper, which creates
 * live_room and live_members on first open and records the identity hash in room_master_table. On
 * each open the helper stores the database and starts the invalidation tracker, which watches both
 * tables. The two DAO getters build their implementation lazily once and then return that same
 * instance. clearAllTables empties both tables in one transaction and then compacts the file.
 */
public final class RealLiveRoomDatabase_Impl extends RealLiveRoomDatabase {
    /**
     * The same value goes into room_master_table and to RoomOpenHelper as both hashes, so an
     * existing file is accepted only while they agree.
     */
    private static final String IDENTITY = "5d2c7e4a9b1f4e0c8a3d6b2f1e0c9a87";

    /**
     * Volatile so the unlocked first check in the getters sees a DAO fully built by another
     * thread.
     */
    private volatile LiveRoomDao _liveRoomDao;
    private volatile LiveMembersDao _liveMembersDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate's version 1 must match the @Database version of RealLiveRoomDatabase.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_room` (`liveId` INTEGER NOT NULL, `roomJson` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`liveId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_members` (`live_members` TEXT, `m_liveId` INTEGER NOT NULL, PRIMARY KEY(`m_liveId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row with id 42, overwriting any earlier hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // room_master_table is left in place; only the two data tables are dropped.
                db.execSQL("DROP TABLE IF EXISTS `live_room`");
                db.execSQL("DROP TABLE IF EXISTS `live_members`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the open database for RoomDatabase and sets up the tracker on it; without
                // this, observers of live_room or live_members are never told of changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Validation always passes, so a file whose tables differ from the CREATE
                // statements above still opens without error.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        // A null config.name gives an in-memory database, per SupportSQLiteOpenHelper.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps mean each table is tracked only under its own name.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "live_room", "live_members");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `live_room`");
            db.execSQL("DELETE FROM `live_members`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even when a delete failed; VACUUM is skipped inside
            // an enclosing transaction because SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(LiveRoomDao.class, LiveRoomDaoImpl.getRequiredConverters());
        result.put(LiveMembersDao.class, LiveMembersDaoImpl.getRequiredConverters());
        return result;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public LiveRoomDao getLiveRoomDao() {
        if (_liveRoomDao != null) {
            return _liveRoomDao;
        }
        // Both getters lock the database object itself, and the second null check stops two
        // threads from each building a DAO.
        synchronized (this) {
            if (_liveRoomDao == null) {
                _liveRoomDao = new LiveRoomDaoImpl(this);
            }
            return _liveRoomDao;
        }
    }

    @NonNull
    @Override
    public LiveMembersDao membersDao() {
        if (_liveMembersDao != null) {
            return _liveMembersDao;
        }
        synchronized (this) {
            if (_liveMembersDao == null) {
                // RealLiveRoomDatabase's liveMembersDao property reads through this method, so it
                // returns this same instance.
                _liveMembersDao = new LiveMembersDaoImpl(this);
            }
            return _liveMembersDao;
        }
    }
}
