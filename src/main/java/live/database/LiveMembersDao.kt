/*
 * Room DAO of live_members (implemented by LiveMembersDaoImpl): the members row of the room on
 * screen as a flow, insert-or-replace, delete one room's row, and clear the table.
 */
package live.database

import androidx.room.Dao
import com.obrovan.data.live.datasource.local.database.entity.LiveMembersEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveMembersDao {
    suspend fun insert(entity: LiveMembersEntity)

    fun deleteByLiveId(liveId: Long)

    fun clear(): Int

    fun observeMembers(): Flow<LiveMembersEntity?>
}
