/*
 * Keeps one in-memory Room database for the whole process and exposes its live room and members
 * DAOs. Both DAO properties call getDatabase while the object initializes, so the database is
 * built on first access to the holder. Its contents are lost when the process ends.
 */
package roomdb

import androidx.room.Room
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.live.datasource.local.database.RealLiveRoomDatabase
import live.database.LiveMembersDao
import live.database.LiveRoomDao

object RoomDatabaseHolder {
    val TAG = RoomDatabaseHolder::class.java.simpleName

    /** Callers reach the holder as RoomDatabaseHolder.instance. */
    val instance: RoomDatabaseHolder
        get() = this

    val database: RealLiveRoomDatabase
        @JvmName("databaseValue") get() = getDatabase()

    /**
     * Volatile makes an instance published by one thread visible to others reading outside the
     * lock.
     */
    @Volatile
    private var databaseRef: RealLiveRoomDatabase? = null

    fun getDatabase(): RealLiveRoomDatabase =
        databaseRef ?: synchronized(this) {
            // This second null check inside the lock stops two threads that both saw null from
            // building two databases.
            databaseRef ?: Room.inMemoryDatabaseBuilder(
                AppContextHolder.context,
                RealLiveRoomDatabase::class.java
            ).build().also {
                databaseRef = it
            }
        }

    val dao: LiveRoomDao = getDatabase().liveRoomDao

    val repository: LiveMembersDao = getDatabase().liveMembersDao
}
