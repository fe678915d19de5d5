/*
 * Room DAO of live_room (implemented by LiveRoomDaoImpl): the room on screen (status 1) as a flow,
 * insert-or-replace, delete one room, mark all other rooms offline, and clear the table.
 */
package live.database

import androidx.room.Dao
import com.obrovan.data.live.datasource.local.database.entity.LiveRoomEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveRoomDao {
    fun roomFlow(): Flow<LiveRoomEntity?>

    fun observeRoom(): Flow<LiveRoomEntity?>

    suspend fun deleteAll(): Int

    suspend fun insert(room: LiveRoomEntity): Long

    fun deleteOthers(liveId: Long)

    suspend fun delete(liveId: Long)
}
