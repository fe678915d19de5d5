/*
 * Checks that LiveWreathViewModel from Koin turns a RECEIVE_GARLAND chat payload, delivered
 * through StandInImService, into a BrandReplaceUIBean. The bean must carry the garland's content,
 * gift id and svga name plus the sender's avatar. The collector is launched first. The payload is
 * then sent again and again until the bean arrives or ten seconds pass.
 */
package app.live.wreath

import android.os.Looper
import androidx.lifecycle.viewModelScope
import chat.ChatPayloadImpl
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import im.chat.StandInImService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A garland message arriving in the IM chat room (through the Koin ImDataSource) becomes the
// nameplate-replace bean the room shows, with the giver's avatar.
@RunWith(RobolectricTestRunner::class)
class LiveWreathViewModelTest {

    @Test
    fun garlandMessageBecomesBrandReplaceBean() {
        val koin = GlobalContext.get()
        val vm = koin.get<LiveWreathViewModel>()
        val im = koin.get<StandInImService>()
        val got = CompletableDeferred<BrandReplaceUIBean>()
        vm.viewModelScope.launch { got.complete(vm.brandReplaceFlow.first()) }

        val payload = ChatPayloadImpl("""{"msgType":"RECEIVE_GARLAND","member":{"avatar_url":"a.png"},""" +
            """"receive_garland":{"content":"Love","gift_id":7,"price":520,"svga_name":"w.svga"}}""")
        // Resending in a loop covers the time the room's message pipeline needs to subscribe. Each
        // round idles the main looper before and after a short sleep, so work posted from either
        // side reaches the collector.
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // If no bean arrived within the ten seconds, getCompleted throws and the test fails here.
        val bean = got.getCompleted()
        assertEquals("Love", bean.content)
        assertEquals(7, bean.giftId)
        assertEquals("a.png", bean.targetAvatarUrl)
        assertEquals("w.svga", bean.svgName)
    }
}
