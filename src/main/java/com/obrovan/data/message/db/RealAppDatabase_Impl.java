/*
 * Room implementation of RealAppDatabase, written by hand in the form Room's processor gives:
 * it creates the msg, last_msg, sync_result, conversation and member tables, checks the msg schema on open and hands
 * out the DAOs.
 */
package com.obrovan.data.message.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.message.dao.ConversationDao;
import app.message.dao.ConversationDaoImpl;
import app.message.dao.LastMsgDao;
import app.message.dao.LastMsgDaoImpl;
import app.message.dao.MemberDao;
import app.message.dao.MemberDaoImpl;
import app.message.dao.MessageDao;
import app.message.dao.MessageDaoImpl;
import app.message.dao.SyncResultDao;
import app.message.dao.SyncResultDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Builds the message database's SQLite file through Room's open helper. On first create it runs
 * the five CREATE statements, then writes Room's master table with IDENTITY_HASH. On each later
 * open it checks only that msg has enough columns, then keeps the opened handle and starts the
 * invalidation tracker. DAOs are built lazily, once per database instance, and cached in volatile
 * fields. clearAllTables empties every table in one transaction and then compacts the file.
 */
public final class RealAppDatabase_Impl extends RealAppDatabase {

  static final String CREATE_MSG = "CREATE TABLE IF NOT EXISTS `msg` (`msg_id` TEXT NOT NULL, `msg_lock` INTEGER, "
      + "`conversation_id` TEXT, `member_id` TEXT, `created_at` TEXT, `created_at_long` INTEGER NOT NULL, "
      + "`meta_type` TEXT, `need_realname` INTEGER NOT NULL, `no_popup` INTEGER NOT NULL, `content` TEXT, "
      + "`extra` TEXT, `valid_rounds` INTEGER NOT NULL, `encryption_type` TEXT, `bosom_friend` TEXT, "
      + "`send_fail` INTEGER NOT NULL, `ticket_msg_status` INTEGER, `ticket_msg_money` INTEGER, "
      + "`task_reward` TEXT, `flag` INTEGER, PRIMARY KEY(`msg_id`))";

  /**
   * One row per chat_id; a second write for the same chat needs a replace rather than a plain
   * insert.
   */
  static final String CREATE_LAST_MSG = "CREATE TABLE IF NOT EXISTS `last_msg` (`chat_id` TEXT NOT NULL, "
      + "`last_id` TEXT, PRIMARY KEY(`chat_id`))";

  static final String CREATE_SYNC_RESULT = "CREATE TABLE IF NOT EXISTS `sync_result` (`id` INTEGER NOT NULL, "
      + "`first` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  /**
   * Twenty columns in the order of ConversationEntity's fields. The primitive int and long fields
   * are NOT NULL and the String fields may be null.
   */
  static final String CREATE_CONVERSATION = "CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, "
      + "`user_id` TEXT, `conversation_type` TEXT, `extra_type` TEXT, `unread_count` INTEGER NOT NULL, "
      + "`weight` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `show_style` INTEGER NOT NULL, `online` INTEGER NOT NULL, "
      + "`target_read_at` TEXT, `intimacy_level` INTEGER NOT NULL, `intimacy_score` INTEGER NOT NULL, "
      + "`jump_live` INTEGER NOT NULL, `polymerize` TEXT, `encrypt` TEXT, `encryption_type` TEXT, `local_setting` TEXT, "
      + "`tags` TEXT, `updated_at` TEXT, `updated_at_long` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  static final String CREATE_MEMBER = "CREATE TABLE IF NOT EXISTS `member` (`id` TEXT NOT NULL, `avatar_url` TEXT, "
      + "`nickname` TEXT, `vip` INTEGER NOT NULL, `online` INTEGER NOT NULL, `location` TEXT, `nameplate` TEXT, "
      + "PRIMARY KEY(`id`))";

  /** Every table of the current schema; migrations run these too, so an older file gains the new tables. */
  public static void createTables(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS makes each statement a no-op on a table that already exists. Rerunning this
    // adds only the missing tables and never changes the columns of existing ones.
    db.execSQL(CREATE_MSG);
    db.execSQL(CREATE_LAST_MSG);
    db.execSQL(CREATE_SYNC_RESULT);
    db.execSQL(CREATE_CONVERSATION);
    db.execSQL(CREATE_MEMBER);
  }

  /**
   * Written into the master table on create and handed to RoomOpenHelper as both identity and
   * legacy hash, which it compares with the hash stored in the file on open.
   */
  static final String IDENTITY_HASH = "3b6f0d2e8c1a4f7b9e5d2c6a1f0b8e43";

  /**
   * volatile, so the unlocked fast path in the accessors below sees a fully built DAO.
   */
  private volatile MessageDao _messageDao;

  private volatile LastMsgDao _lastMsgDao;

  private volatile SyncResultDao _syncResultDao;

  private volatile ConversationDao _conversationDao;

  private volatile MemberDao _memberDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // VERSION (30) is compared with the file's version to choose between create and migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // User tables come first; the master table and its hash row are written last.
        createTables(db);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration; after the drops, each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `msg`");
        db.execSQL("DROP TABLE IF EXISTS `last_msg`");
        db.execSQL("DROP TABLE IF EXISTS `sync_result`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `member`");
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle must be stored before the tracker starts, because the tracker runs its setup
        // on this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Only msg is checked, and only its column count. For example, a file whose msg lacks flag
        // has 18 columns; 18 < 19 fails the open with the table info in the message.
        final TableInfo existing = TableInfo.read(db, "msg");
        if (existing.columns.size() < 19) {
          return new RoomOpenHelper.ValidationResult(false, "msg table is missing columns: " + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers get change notices only for the tables named here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msg", "last_msg", "sync_result", "conversation", "member");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes commit together, or none of them takes effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `msg`");
      _db.execSQL("DELETE FROM `last_msg`");
      _db.execSQL("DELETE FROM `sync_result`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `member`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure. It flushes the write-ahead log, then
      // runs VACUUM only outside any transaction, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Checks once without a lock, then again under the lock on this, so concurrent first callers
   * share one MessageDaoImpl; the four accessors below follow the same pattern.
   */
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDaoImpl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public LastMsgDao lastMsgDao() {
    if (_lastMsgDao != null) {
      return _lastMsgDao;
    }
    synchronized (this) {
      if (_lastMsgDao == null) {
        _lastMsgDao = new LastMsgDaoImpl(this);
      }
      return _lastMsgDao;
    }
  }

  @Override
  public SyncResultDao syncResultDao() {
    if (_syncResultDao != null) {
      return _syncResultDao;
    }
    synchronized (this) {
      if (_syncResultDao == null) {
        _syncResultDao = new SyncResultDaoImpl(this);
      }
      return _syncResultDao;
    }
  }

  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    }
    synchronized (this) {
      if (_conversationDao == null) {
        _conversationDao = new ConversationDaoImpl(this);
      }
      return _conversationDao;
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    }
    synchronized (this) {
      if (_memberDao == null) {
        _memberDao = new MemberDaoImpl(this);
      }
      return _memberDao;
    }
  }
}
