/*
 * Declares the contract for supplying live rooms: paged and whole-list flows, a state flow of the
 * current room, and suspend calls to update, check, enter and exit a room, refresh the list,
 * filter it by a string list and fetch filtered ids.
 */
package app.liveroom

import roominfo.RoomInfoBean
import com.daltavia.ui.live.base.model.BaseLiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LiveRoomDataSource {

    fun pagedRooms(): Flow<List<BaseLiveRoom>>

    fun currentRoomFlow(): StateFlow<BaseLiveRoom?>

    suspend fun updateRoom(liveRoom: BaseLiveRoom)

    fun roomsFlow(): StateFlow<List<BaseLiveRoom>>

    fun roomsStateFlow(): Flow<List<BaseLiveRoom>>

    suspend fun checkEnterRoom(liveRoom: BaseLiveRoom): RoomInfoBean

    suspend fun enterRoom(liveRoom: BaseLiveRoom, from: String)


    suspend fun exitRoom(room: BaseLiveRoom)


    suspend fun refreshRooms()


    suspend fun filterRooms(filterList: List<String>)


    suspend fun fetchFilteredIds(array: List<String>): List<String>
}
