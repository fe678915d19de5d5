package liveroom

import android.content.Intent
import android.os.Looper
import chat.ChatPayloadImpl
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import im.chat.StandInImService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A room turning into a three-person private room puts out a member who is none of its guests, and
 * the web page opened over the room closes with it (route /close/quick_web,
 * AppRoutesCloseQuickWebConsumer).
 */
@RunWith(RobolectricTestRunner::class)
class RoomToPrivateClosesWebTest {

    @Test
    fun memberPutOutOfAPrivateRoomLosesTheRoomWebPage() {
        val koin = GlobalContext.get()
        koin.get<LiveRoomViewModel>()
        val im = koin.get<StandInImService>()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransparentWebViewActivity::class.java)
            .putExtra("url", "https://h5.daltavia.test/room/task")
        val page = Robolectric.buildActivity(TransparentWebViewActivity::class.java, intent).setup()

        val payload = ChatPayloadImpl("""{"msgType":"trans_room_mode","mode":1,"roomId":"77","maleId":"m1","femaleId":"f1"}""")
        val end = System.currentTimeMillis() + 10_000
        while (!page.get().isFinishing && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()
    }
}
