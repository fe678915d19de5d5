package app.liveroom2

import android.os.Looper
import chatroom.ChatRoomKickOutEvent
import im.chat.StandInImService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The room view model from Koin follows the chat room's lifecycle; when the IM server puts
// the member out of the chat room (a forced exit), the room's id goes to the view model's wrapper.
@RunWith(RobolectricTestRunner::class)
class RoomLifecycleCollectorTest {

    @Test
    fun chatRoomKickOutSetsTheWrapper() {
        val koin = GlobalContext.get()
        val vm = koin.get<LiveRoomViewModel>()
        val im = koin.get<StandInImService>()

        val end = System.currentTimeMillis() + 10_000
        while (vm.wrapper.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            im.kickOut("im77", ChatRoomKickOutEvent.KickOutReason.KICK_OUT_BY_MANAGER)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("im77", vm.wrapper.value)
    }
}
