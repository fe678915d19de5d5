/*
 * The invite card's live preview (InviteDialogView.showVideo -> OutsideRoomVideoManager): a card
 * closed before the engine answers its join must not keep the room from previewing on a later card.
 */
package live.syrivel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.view.InviteDialogView
import com.google.gson.Gson
import io.agora.rtc2.IRtcEngineEventHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class OutsideRoomVideoManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        OutsideRoomVideoManager.hideLiveVideo(true)
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
    }

    /** The channels the Agora engine has joined with their handlers. */
    private fun connections(): Map<android.util.Pair<String, Any>, IRtcEngineEventHandler> =
        ReflectionHelpers.getStaticField<Any?>(io.agora.rtc2.RtcEngine::class.java, "mInstance")
            ?.let { ReflectionHelpers.getField<ConcurrentHashMap<android.util.Pair<String, Any>, IRtcEngineEventHandler>>(it, "mRtcExHandlers") }
            ?: emptyMap()

    @Test
    fun cardClosedBeforeTheJoinAnswersLetsTheNextCardPreview() {
        val room = Gson().fromJson(
            """{"room_id":"a1","mode":0,"which":"1","recom_beautiful":"1024","channel_id":"ch_a1","access_token":"tok"}""",
            VideoRoom::class.java
        )
        val first = InviteDialogView(app)
        first.showVideo(room)
        val handler = connections().values.single()
        first.destroyVideo(true)
        handler.onJoinChannelSuccess("ch_a1", 0, 0) // the late answer leaves the channel again

        InviteDialogView(app).showVideo(room)

        // The next card joins afresh: the engine holds a new handler for the channel.
        assertEquals(listOf("ch_a1"), connections().keys.map { it.first })
        assertNotSame(handler, connections().values.single())
    }
}
