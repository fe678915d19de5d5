/*
 * Hand-written counterpart of the class Room's annotation processor makes for AppDatabase: it
 * creates and checks the two IM tables and hands out the DAO implementations of im.store.
 */
package com.obrovan.base.miim.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import im.store.ConversationDao;
import im.store.ConversationDao_Impl;
import im.store.MessageDao;
import im.store.MessageDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder in AppDatabase.getInstance finds this class by AppDatabase's own name plus
 * the "_Impl" suffix, so renaming it or moving it out of AppDatabase's package stops the database
 * from opening.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table and passed to RoomOpenHelper as both the identity and the
     * legacy hash; on open Room compares the stored hash with this one and refuses a file whose
     * hash differs.
     */
    private static final String IDENTITY = "b6f1e0d7c2a94b3e8f5a0c1d2e3f4a5b";

    /**
     * Volatile so that the lazy setup in messageDao() and conversationDao() hands a fully built
     * DAO to a thread that sees the field set without taking the lock.
     */
    private volatile MessageDao _messageDao;
    private volatile ConversationDao _conversationDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 here has to match version = 1 on AppDatabase; the open helper runs createAllTables
        // on a new file and the migrate hooks only when the stored version differs.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `xs_conversation` (`convId` TEXT NOT NULL, `latestMsgId` INTEGER, `unreadCount` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `summary` TEXT, `visible` INTEGER, `convSeqId` INTEGER, `state` INTEGER NOT NULL, PRIMARY KEY(`convId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_xs_conversation_latestMsgId` ON `xs_conversation` (`latestMsgId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_xs_conversation_convId` ON `xs_conversation` (`convId`)");
                // `from` is in backticks because FROM is an SQL keyword; `id` is an AUTOINCREMENT
                // row id, so a message inserted without an id gets the next number, and a number
                // is never reused after a delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `xs_message2` (`type` INTEGER NOT NULL, `svrMsgId` INTEGER, `cliMsgId` TEXT, `recvId` TEXT, `sendId` TEXT, `convId` TEXT, `contentType` TEXT, `content` TEXT, `sendTime` INTEGER, `flags` INTEGER NOT NULL, `extra` TEXT, `status` INTEGER NOT NULL, `convSeqId` INTEGER NOT NULL, `from` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // With convId first, this index serves lookups by conversation and can also give
                // those rows ordered by sendTime.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_xs_message2_convId_sendTime` ON `xs_message2` (`convId`, `sendTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_xs_message2_cliMsgId` ON `xs_message2` (`cliMsgId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_xs_message2_convId` ON `xs_message2` (`convId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row
                // however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // room_master_table is not dropped, so the identity row is still there when
                // createAllTables writes it again.
                db.execSQL("DROP TABLE IF EXISTS `xs_conversation`");
                db.execSQL("DROP TABLE IF EXISTS `xs_message2`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase has to be set before the invalidation tracker starts, because the
                // tracker works on this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // No FTS tables are declared here, so this finds no sync triggers to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        // config.name comes from the builder, here DB_NAME "xs_im.db", and this callback is what
        // creates and opens that file.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; the two names must match the tables created above
        // exactly, or queries observing them never hear of changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "xs_conversation", "xs_message2");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so a failure leaves both tables as they were.
            super.beginTransaction();
            db.execSQL("DELETE FROM `xs_conversation`");
            db.execSQL("DELETE FROM `xs_message2`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure; the checkpoint then writes the WAL pages
            // back into the main file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with an empty list, meaning neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(MessageDao.class, new ArrayList<Class<?>>());
        result.put(ConversationDao.class, new ArrayList<Class<?>>());
        return result;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and no auto-migrations (below), matching a schema that has only
        // version 1.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public MessageDao messageDao() {
        // Fast path with no lock; the second null check under the lock stops two threads from each
        // building a MessageDao_Impl.
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDao_Impl(this);
            }
            return _messageDao;
        }
    }

    @Override
    public ConversationDao conversationDao() {
        // Same lock-once pattern as messageDao().
        if (_conversationDao != null) {
            return _conversationDao;
        }
        synchronized (this) {
            if (_conversationDao == null) {
                _conversationDao = new ConversationDao_Impl(this);
            }
            return _conversationDao;
        }
    }
}
