package liveroom

import android.os.Looper
import chat.ChatPayloadImpl
import im.chat.StandInImService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The room view model from Koin follows the room's control messages from the IM chat room; an
// activity toast message shows its text.
@RunWith(RobolectricTestRunner::class)
class RoomControlMsgTest {

    @Test
    fun activityToastFromChatRoomIsShown() {
        val koin = GlobalContext.get()
        koin.get<LiveRoomViewModel>()
        val im = koin.get<StandInImService>()

        val payload = ChatPayloadImpl("""{"msgType":"ACTIVITY_TOAST","toastContent":"活动开始了"}""")
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "活动开始了" && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("活动开始了", ShadowToast.getTextOfLatestToast())
    }
}
