package app.live.route

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.live.video.bean.VideoRoomExt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteRequest

// A route carrying a member's live status (JSON) and the source details starts that room:
// the live container opens with the room id and an entry ext holding who and where from.
@RunWith(RobolectricTestRunner::class)
class RouteStarterTest {

    @Test
    fun startLiveByTypeOpensTheRoomOfTheStatus() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val extras = Bundle().apply {
            putString("live_status", """{"scene_id":"r42","mode":3}""")
            putString("nickname", "Lily")
            putInt("source", 5)
            putString("memberID", "m7")
            putString("enterRoomType", "rank")
        }

        RouteStarter.startLiveByType(RouteRequest("/video_room/start_live_by_type", app, extras))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", intent.component?.className)
        val room = intent.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom
        assertEquals("r42", room.room_id)
        // The room keeps the status's mode, so the container picks the room's page by it.
        assertEquals("3", room.mode)
        val ext = intent.getSerializableExtra("live_room_ext") as VideoRoomExt
        assertEquals("Lily", ext.fromWho)
        assertEquals("rank", ext.from)
    }

    // The server names a PK room's scene "pk_room": such a status joins the PK room, not a video room.
    @Test
    fun aPkRoomStatusJoinsThePkRoom() {
        val server = okhttp3.mockwebserver.MockWebServer()
        server.start()
        app.network.NetworkService.config.server.baseUrl = server.url("/").toString()
        app.network3.NetworkManager.resetData()
        try {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val extras = Bundle().apply { putString("live_status", """{"scene_id":"p5","scene_type":"pk_room","mode":110}""") }

            RouteStarter.startLiveByType(RouteRequest("/video_room/start_live_by_type", application, extras))

            val join = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
            assertEquals("/v3/video_room/pk_live/join", join.requestUrl!!.encodedPath)
            assertEquals("p5", join.requestUrl!!.queryParameter("room_id"))
        } finally {
            app.network.NetworkService.config.reset()
            app.network3.NetworkManager.resetData()
            server.shutdown()
        }
    }
}
