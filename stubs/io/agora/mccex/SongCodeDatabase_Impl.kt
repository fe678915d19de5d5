/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the implementation Room.databaseBuilder loads for SongCodeDatabase: creates song_code.
 */
package io.agora.mccex

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SongCodeDatabase_Impl : SongCodeDatabase() {
    private val dao by lazy { SongCodeDao(this) }

    override fun songCodeDao(): SongCodeDao = dao

    /**
     * Room's generated implementation wraps this callback in RoomOpenHelper, which checks the
     * schema identity hash and runs migrations; this stub checks nothing and onUpgrade does
     * nothing.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS song_code (songCode INTEGER NOT NULL PRIMARY KEY, time INTEGER NOT NULL, " +
                        "songId TEXT, jsonOption TEXT, mediaType INTEGER NOT NULL, offsetBegin INTEGER NOT NULL, " +
                        "offsetEnd INTEGER NOT NULL, urlToken TEXT, lyricOffset INTEGER NOT NULL, songUrl TEXT)"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "song_code")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM song_code")
    }
}
