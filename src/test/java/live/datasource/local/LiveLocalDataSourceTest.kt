package live.datasource.local

import com.obrovan.data.live.bean.LiveRoom
import core.LiveConfig2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ktv.Member2
import ktv.MicSeat2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import roomdb.RoomDatabaseHolder
import java.util.concurrent.Executors

// Local live-room store (from the app's Koin modules): with the local source on, a stored room and
// its members come back through the room and member state flows.
@RunWith(RobolectricTestRunner::class)
class LiveLocalDataSourceTest {

    @After
    fun tearDown() {
        LiveConfig2.config.setUseLocalDataSource(false)
        // The database outlives the test: leave no rooms for the next one.
        Executors.newSingleThreadExecutor().submit { runBlocking { RoomDatabaseHolder.instance.dao.deleteAll(); RoomDatabaseHolder.instance.repository.clear() } }.get()
    }

    @Test
    fun storedRoomAndMembersFlowBack() {
        LiveConfig2.config.setUseLocalDataSource(true)
        val store = GlobalContext.get().get<LiveRoomRepository>()
        val room = LiveRoom().apply { liveId = 5L; roomId = 9L }

        // Room refuses the main thread for its queries, as the room screens call from coroutines.
        val result = Executors.newSingleThreadExecutor().submit<Pair<Long?, List<String>>> {
            runBlocking {
                store.updateRoom(room, "test", 0)
                store.updateMembers(listOf(MicSeat2(Member2("m1")), null, MicSeat2(Member2("m2"))))
                withTimeout(10_000) {
                    val stored = store.getLiveRoom().first { it?.liveId == 5L }
                    val members = store.getMemberListFlow().first { it.isNotEmpty() }
                    stored?.roomId to members.map { it.member.id }
                }
            }
        }.get()

        assertEquals(9L to listOf("m1", "m2"), result)
    }
}
