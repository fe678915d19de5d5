/*
 * Exercises MelveRenRepository.fetchRoomInfo against a MockWebServer with one queued info answer,
 * recording each RoomCallback call as a tagged string in the order it arrives. The test idles the
 * main looper every 20 ms until a loaded event appears or 10 s pass. It then checks the exact
 * event list, the room kept on the repository, and the request path with its query.
 */
package app.melveren.room

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Loading a love-video room as the room page does (fetchRoomInfo with its RoomCallback): the
// room is stored, the RTC server choice and the loaded room reach the callback.
@RunWith(RobolectricTestRunner::class)
class MelveRenRoomRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun fetchRoomInfoStoresRoomAndReportsRtcServer() {
        // which 2 and enable_base_rtc true should surface as rtc:2:true, and live_id l9 as
        // loaded:l9.
        server.enqueue(MockResponse().setBody(
            """{"room_id":"r1","live_id":"l9","mode":"6","rtc_server":{"which":"2","enable_base_rtc":true}}"""))
        val repo = MelveRenRepository()
        val events = mutableListOf<String>()
        // Each callback appends one tagged entry, so a single list shows which callbacks ran and
        // in what order; any extra error, code or joined entry breaks the equality check below.
        repo.callback = object : MelveRenRepository.RoomCallback {
            override fun showErrorMessage(message: String, canClickRetry: Boolean) { events += "error:$message" }
            override fun hideErrorMsgLayout() { events += "hide" }
            override fun onErrorCode(source: Int?) { events += "code:$source" }
            override fun onRtcServerSelected(which: String, enableBaseRtc: Boolean?) { events += "rtc:$which:$enableBaseRtc" }
            override fun onJoinSuccess() { events += "joined" }
            override fun onRoomLoaded(room: MelveRenRoom?) { events += "loaded:${room?.live_id}" }
        }

        // With joinChannel false, the expected events hold no joined entry; cameraOn 1 shows up as
        // camera_on=1 in the query.
        repo.fetchRoomInfo(MelveRenRoom().apply { room_id = "r1" }, joinChannel = false, cameraOn = 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it.startsWith("loaded") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // hide comes before the RTC choice, and the RTC choice comes before the loaded room.
        assertEquals(listOf("hide", "rtc:2:true", "loaded:l9"), events)
        assertEquals("l9", repo.room?.live_id)
        // The request was already recorded before the answer arrived, so takeRequest returns at
        // once here.
        assertEquals("/v3/video_room/love_room/info?room_id=r1&camera_on=1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
