/*
 * The Room database of the live room on screen: the live_room and live_members tables. No
 * annotation processor runs in this build, so RealLiveRoomDatabase_Impl beside it is the
 * hand-written class Room.databaseBuilder loads.
 */
package com.obrovan.data.live.datasource.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obrovan.data.live.datasource.local.database.entity.LiveMembersEntity
import com.obrovan.data.live.datasource.local.database.entity.LiveRoomEntity
import live.database.LiveMembersDao
import live.database.LiveRoomDao

@Database(entities = [LiveRoomEntity::class, LiveMembersEntity::class], version = 1, exportSchema = false)
abstract class RealLiveRoomDatabase : RoomDatabase() {
    abstract val liveRoomDao: LiveRoomDao

    abstract fun membersDao(): LiveMembersDao

    val liveMembersDao: LiveMembersDao
        get() = membersDao()
}
