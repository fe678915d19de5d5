/*
 * The group and room deep links, each handed to the scheme dispatcher with the route table the app
 * loads (AppRouterModule) while an activity is on top: create a live room, go live in a room of a
 * type (straight into a video room, or through the beauty preview into a PK room), enter a small team's
 * group room, start the room of a live status, enter a family room in its mode, call a member one
 * to one.
 */
package app.schema

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.open.ui.CreateLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.beauty.BeautyPriviewActivity
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.love_video.MelveRenActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheme.SchemeHandler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoomSchemeLinksTest {
    /**
     * setUp points the network config at this per-instance server, and tearDown shuts it down.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // NetworkManager is reset here before the base url is swapped, and again in tearDown, so
        // each test starts from the same state while pointed at its own server.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The activity is not kept in a field. The tests read started intents from the
        // application's shadow in nextStarted, not from this activity.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The config reset undoes the base url set in setUp before the server goes away.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun handle(link: String) = assertTrue(link, SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))

    /**
     * Pops the next recorded start, or gives null once none is left, so two reads in one test see
     * two successive starts.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun createGroupLinkOpensTheCreateRoomScreenForItsTab() {
        // The search_tab value is expected to reach EXTRA_SOURCE unchanged.
        handle("create_group?search_tab=ode_to_joy")
        val started = nextStarted()!!
        assertEquals(CreateLiveRoomActivity::class.java.name, started.component!!.className)
        assertEquals("ode_to_joy", started.getStringExtra(CreateLiveRoomActivity.EXTRA_SOURCE))
    }

    @Test
    fun enterGroupLinkEntersTheTeamsGroupRoom() {
        handle("enter_group?id=t3")
        val started = nextStarted()!!
        assertEquals(LiveGroupActivity::class.java.name, started.component!!.className)
        assertEquals("t3", started.getStringExtra("small_team_id"))
    }

    @Test
    fun liveStatusLinkStartsTheRoomOfTheStatus() {
        // live_status is a JSON object, encoded so its quotes and braces stay inside one query
        // value. Its scene_id v9 is expected as the room_id of the BaseLiveRoom passed as a
        // serializable extra.
        handle("live_status?source=2&live_status=" + Uri.encode("""{"scene_id":"v9","is_live":true}"""))
        val started = nextStarted()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component!!.className)
        // getSerializableExtra(String) is deprecated on newer API levels; the suppression only
        // silences that warning.
        @Suppress("DEPRECATION")
        assertEquals("v9", (started.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
    }

    @Test
    fun familyLiveRoomLinkEntersTheRoomInItsMode() {
        handle("family_live_room?mode=4&id=f8")
        val started = nextStarted()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        val room = started.getSerializableExtra("live_room") as BaseLiveRoom
        assertEquals("f8", room.room_id)
        // The mode from the query is kept as the string "4" on the room.
        assertEquals("4", room.mode)
    }

    @Test
    fun goLiveRoomLinkOpensAVideoRoomOfItsType() {
        // The name is encoded so the non-ASCII text survives the query. In the next checks, the -1
        // default makes a missing open_video_mode extra fail.
        handle("go_live_room?roomType=NORMAL_VIDEO_TYPE&liveName=" + Uri.encode("晚间聊天"))
        val started = nextStarted()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component!!.className)
        assertEquals(app.errors.RoomMode.THREE_VIDEO.value, started.getIntExtra("open_video_mode", -1))
        assertEquals("晚间聊天", started.getStringExtra("video_name"))
    }

    @Test
    fun goLiveRoomLinkOfAPkVideoRoomPassesTheBeautyPreviewThenOpensThePkRoom() {
        // Queued before the link so it answers the open request that the click below sends. Its
        // body carries code 1 with an error text.
        server.enqueue(MockResponse().setBody("""{"code":1,"error":"no room"}"""))
        handle("go_live_room?roomType=PK_VIDEO_ROOM&liveName=pk1")
        val preview = nextStarted()!!
        assertEquals(BeautyPriviewActivity::class.java.name, preview.component!!.className)
        // The preview intent is replayed into a real BeautyPriviewActivity so that its start
        // button can be clicked.
        val page = Robolectric.buildActivity(BeautyPriviewActivity::class.java, preview).setup().get()
        page.requireViewById<android.view.View>(me.daltavia.R.id.btn_preview_start_live).performClick()
        // Waits up to 10 seconds. A null result means no request came, and the !! then fails the
        // test.
        val open = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room/pk_live/open", open.requestUrl!!.encodedPath)
        assertEquals("110", open.requestUrl!!.queryParameter("mode"))
        // The name query parameter carries the liveName given in the link.
        assertEquals("pk1", open.requestUrl!!.queryParameter("name"))
    }

    @Test
    fun oneToOneLinkChecksTheCallThenOpensTheMatchScreen() {
        // Grants audio and camera on the application's shadow before the link is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The app builds its permission store on the main thread before any call.
        permission.PermissionModule.getPermissionStore()
        // Code 0 answers the check request.
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        handle("one_to_one?target_id=m9")
        val check = server.takeRequest(10, TimeUnit.SECONDS)!!
        // path includes any query, so this expects the parameters in the body instead.
        assertEquals("/v3/video_room_base/check", check.path)
        val body = check.body.readUtf8()
        // The body is checked by substring, so parameter order does not matter, and the whole body
        // is the failure message.
        assertTrue(body, body.contains("target_id=m9") && body.contains("mode=6") && body.contains("scene=chat_one_to_one"))
        var opened: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each pass runs queued main-looper tasks, sleeps 20 ms, then looks
        // for a started activity.
        while (opened == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            opened = nextStarted()
        }
        // The ?. chain lets a timeout fail as an assertion against null rather than as a
        // NullPointerException.
        assertEquals(MelveRenActivity::class.java.name, opened?.component?.className)
        assertEquals("m9", opened!!.getStringExtra(MelveRenActivity.LOVE_VIDEO_TARGET_ID))
        assertEquals("chat_one_to_one", opened.getStringExtra(MelveRenActivity.LOVE_VIDEO_SCENE))
    }
}
