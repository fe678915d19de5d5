package roomdb

import com.obrovan.data.live.datasource.local.database.entity.LiveMembersEntity
import com.obrovan.data.live.datasource.local.database.entity.LiveRoomEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The in-memory live-room store: the room on screen (status 1) and its members, as the callers use it. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomStoreTest {

    @Test
    fun storesOnlineRoomAndItsMembers() {
        // Room refuses the main thread, as LiveLocalDataSourceImpl writes on Dispatchers.IO.
        val result = Executors.newSingleThreadExecutor().submit<List<Any?>> {
            runBlocking {
                val holder = RoomDatabaseHolder.instance
                holder.dao.insert(LiveRoomEntity(7, "{\"liveId\":7}", 1))
                holder.dao.insert(LiveRoomEntity(8, "{\"liveId\":8}", 1))
                holder.repository.insert(LiveMembersEntity("[\"a\"]", 7))
                holder.dao.deleteOthers(7) // room 8 goes offline
                val room = holder.dao.roomFlow().first()
                val members = holder.repository.observeMembers().first()
                holder.dao.delete(7)
                val afterDelete = holder.dao.observeRoom().first()
                holder.database.membersDao().deleteByLiveId(7)
                listOf(room?.liveId, room?.roomJson, members?.live_members, afterDelete,
                    holder.repository.observeMembers().first(), holder.dao.deleteAll())
            }
        }.get()
        assertEquals(7L, result[0])
        assertEquals("{\"liveId\":7}", result[1])
        assertEquals("[\"a\"]", result[2])
        assertNull(result[3])
        assertNull(result[4])
        assertEquals(1, result[5]) // only the offline room 8 was left
    }
}
