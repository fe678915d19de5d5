/*
 * Holds one lazily built Room database per process and builds it with migrations, statement timing
 * and lifecycle tracking. getDatabase creates the instance on first use under double-checked
 * locking. buildDatabase names the file after the current account and wraps the open helper
 * factory in TimingOpenHelperFactory so statements are timed, then reports how long the build
 * took. checkAndDestroy and destroyDatabase drop the cached instance, so the next getDatabase call
 * builds again with the account name current at that moment.
 */
package app.dbmonitor

import account.AccountHelper
import android.os.SystemClock
import android.text.TextUtils
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.message.db.RealAppDatabase
import messaging.LoggerHolder
import tracker.ActionTracker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import migrations.ActivityStack
import migrations.AgreementHighlighter
import migrations.AliPayRepo
import migrations.AliPayRepository
import migrations.ComeFromUtil
import migrations.ConfigManager
import migrations.GiftSendOptions
import migrations.IntentStrategy
import migrations.JsonUtil
import migrations.Lazy
import migrations.LiveRoomViewModel
import migrations.NumberParser
import migrations.NumberUtils
import migrations.RewardViewModel
import migrations.RoomSession
import migrations.SendHelloUseCase
import migrations.StringHelper
import migrations.TopErrorMsg
import migrations.TrackParamsBuilder
import migrations.ChatMigration
import migrations.RoomMigration
import migrations.MessageMigration
import migrations.GiftMigration
import migrations.UserMigration
import migrations.SessionMigration
import migrations.CacheMigration
import migrations.FriendMigration
import migrations.MemberMigration
import migrations.SettingsMigration

class AppDatabaseHolder {

    companion object {

        /**
         * Volatile so the unlocked read in getDatabase sees an instance published by another
         * thread.
         */
        @Volatile
        private var database: RealAppDatabase? = null

        fun getDatabase(): RealAppDatabase {
            // The fast path skips the lock once the instance exists. Inside the lock, the second
            // null check stops two racing callers from both building.
            return database ?: synchronized(this) {
                LoggerHolder.get().i("AppDatabase", "create database :: name = ${getDatabaseName()}")
                database ?: buildDatabase().also { database = it }
            }
        }

        /**
         * Runs init on Room's transaction executor, so this returns before init runs and init's
         * result is discarded.
         */
        fun runWithDatabase(init: (RealAppDatabase) -> Any) {
            val appDb = getDatabase()
            appDb.transactionExecutor.execute {
                init(appDb)
            }
        }

        /** Callers' spellings of runWithDatabase. */
        fun withDatabase(init: (RealAppDatabase) -> Any) = runWithDatabase(init)

        fun update(init: (RealAppDatabase) -> Any) = runWithDatabase(init)

        /** Callers' spellings of getDatabase. */
        fun get(): RealAppDatabase = getDatabase()

        fun getManager(): RealAppDatabase = getDatabase()

        /** manager.database reads the same instance as getDatabase. */
        @get:JvmName("managerHolder")
        val manager: Manager get() = Manager

        object Manager {
            val database: RealAppDatabase get() = getDatabase()
        }

        private val migrations: List<Migration> = listOf(
            ConfigManager(),
            SendHelloUseCase(),
            ChatMigration(),
            NumberUtils(),
            NumberParser(),
            StringHelper(),
            RoomMigration(),
            MessageMigration(),
            GiftMigration(),
            AliPayRepository(),
            RewardViewModel(),
            UserMigration(),
            AliPayRepo(),
            GiftSendOptions(),
            AgreementHighlighter(),
            SessionMigration(),
            Lazy(),
            ActivityStack(),
            CacheMigration(),
            FriendMigration(),
            LiveRoomViewModel(),
            IntentStrategy(),
            ComeFromUtil(),
            MemberMigration(),
            JsonUtil(),
            SettingsMigration(),
            TopErrorMsg(),
            TrackParamsBuilder(),
            RoomSession(),
        )

        fun getDatabaseName(): String {
            var accountId = AccountHelper.getAccountService().getAccountId()
            // A missing or empty account id falls back to a shared name: account 123 gives 123.db,
            // and no account gives sampleapp_msg.db.
            if (accountId == null || TextUtils.isEmpty(accountId)) {
                accountId = "sampleapp_msg"
            }
            return "$accountId.db"
        }

        fun buildDatabase(): RealAppDatabase {
            val startTime = SystemClock.elapsedRealtime()
            val db = Room.databaseBuilder(AppContextHolder.get(), RealAppDatabase::class.java, getDatabaseName())
                .openHelperFactory(TimingOpenHelperFactory(FrameworkSQLiteOpenHelperFactory()))
                .addMigrations(*migrations.toTypedArray())
                .allowMainThreadQueries()
                .fallbackToDestructiveMigrationOnDowngrade()
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                .fallbackToDestructiveMigration()
                .setQueryExecutor(ThreadPoolExecutor(8, 8, 60L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()))
                .addCallback(AppDatabaseCallback())
                .build()
            // Covers only the builder chain above, from databaseBuilder through build.
            val costTime = SystemClock.elapsedRealtime() - startTime
            LoggerHolder.get().d("AppDatabase", "buildDatabase :: costTime = $costTime")
            ActionTracker.get().trackApmMonitor("message", "database_init_cost", costTime.toString()) {
            }
            return db
        }

        /**
         * Drops the tables of the connection's temp schema (tables made with CREATE TEMP TABLE
         * during earlier work); the message tables themselves are untouched, and so is Room's change
         * log, which the writer's connection keeps there for the lists that follow the tables.
         */
        @JvmStatic
        fun clearTempTables() {
            val db = getDatabase().openHelper.writableDatabase
            val names = ArrayList<String>()
            db.query("SELECT name FROM sqlite_temp_master WHERE type = ? AND name != ?", arrayOf<Any?>("table", "room_table_modification_log")).use { cursor ->
                while (cursor.moveToNext()) names.add(cursor.getString(0))
            }
            names.forEach { db.execSQL("DROP TABLE IF EXISTS temp.`" + it.replace("`", "``") + "`") }
        }

        fun checkAndDestroy() {
            // Null when nothing is cached, and a null name never matches below.
            val dbName = database?.openHelper?.databaseName
            LoggerHolder.get().i("AppDatabase", "dbName = $dbName")
            // Only an instance opened under the fallback name from getDatabaseName is dropped, so
            // one built while no account id was available can be rebuilt under the account's name.
            if (dbName == "sampleapp_msg.db") {
                destroyDatabase()
            }
        }

        fun destroyDatabase() {
            LoggerHolder.get().i("AppDatabase", "destroy database")
            ActionTracker.get()
                .trackApmMonitor("message", "database_destroy", "") {
                }
            // The next getDatabase call builds a new instance under whatever name getDatabaseName
            // returns then.
            val old = database
            database = null
            old?.close()
            (old?.queryExecutor as? ThreadPoolExecutor)?.shutdown()
        }

        /**
         * Reports database_onCreate and database_onOpen events after the superclass handling runs.
         */
        class AppDatabaseCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                ActionTracker.get().trackApmMonitor("message", "database_onCreate", "") {
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                ActionTracker.get().trackApmMonitor("message", "database_onOpen", "") {
                }
            }
        }
    }
}
