/*
 * Drives the PK button end to end against a local MockWebServer. setUp points the network layer at
 * it. The test seeds the stored v3configuration and the signed-in account, enters room 77 through
 * the Koin-provided LiveRoomService, and opens the more-tools panel through ToolService. It then
 * waits for the GaldeToBtnTool to show, taps it and reads the url of the started page. Storage,
 * account, LiveRoomHolder and network config are process-wide, so the finally block and tearDown
 * put them back for later tests.
 */
package com.daltavia.featurelive.galdeto.ui.btn

import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.AccountInfoManager
import app.liveroom.api.LiveRoomService
import app.liveroom.service.LiveRoomHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.business.tools.LiveMoreToolsFragment
import com.daltavia.ui.live.business.tools.MoreToolsTool
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import kotlinx.coroutines.runBlocking
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import testsupport.AnswersLanded

// The match room's PK button (人气对抗) from the more-tools panel: it shows for the room's cupid when the
// room's mode is a configured PK mode, and a tap opens the PK match page with the room's context.
@RunWith(RobolectricTestRunner::class)
class GaldeToBtnToolTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Requests whose path holds "rude_pk" get an empty data object. Every other request gets
        // the same room body: mode 13, room 77, live 5 and owner host1. That keeps the entered
        // room, the configured PK mode and the signed-in member in agreement.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.contains("rude_pk")) """{"code":0,"data":{}}"""
                else """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
                    "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
                    "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}""")
        }
        // The server has to be started before server.url is read for the base url below.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun pkButtonOpensTheMatchPageOfTheRoom() {
        // The configured PK modes are strings, and "13" has to match the room's mode 13 for the
        // button to show.
        StorageManager.getPrimaryStore().putString("v3configuration",
            """{"room_pk_config":{"mode":["13"],"start_match_url":"https://pk.test/match","is_open":true}}""")
        // The signed-in member is the room's cupid (its owner).
        AccountInfoManager.saveUserInfo("""{"id":"host1"}""")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // Gives the bare activity a view with the room_gift_container id, as the room page
            // has.
            activity.setContentView(FrameLayout(activity).apply { id = R.id.room_gift_container })
            val host = Fragment()
            activity.supportFragmentManager.beginTransaction().add(host, "room").commitNow()
            // The mode, room, live and chat ids passed here match the mock room body; runBlocking
            // holds the test until entry returns.
            runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
            ToolService(host).onClick(PresenterToolType.MORE_TOOLS, activity)
            shadowOf(Looper.getMainLooper()).idle()
            val panel = activity.supportFragmentManager.findFragmentByTag(MoreToolsTool.PANEL) as LiveMoreToolsFragment
            val tool = panel.tools.single { it is GaldeToBtnTool }
            // Polls for up to 10 s of wall time, sleeping between main-looper idles so that
            // answers arriving on network threads can post back and let the tool show.
            val until = System.currentTimeMillis() + 10_000
            while (!tool.isShown() && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(tool.isShown())

            // The tap goes through the panel's own ToolService, not the one created above to open
            // the panel.
            panel.toolService.onClick(PresenterToolType.ROOM_PK, activity)
            val started = shadowOf(activity.application).nextStartedActivity
            assertEquals(TransparentWebViewActivity::class.java.name, started.component!!.className)
            val url = Uri.parse(started.getStringExtra("url"))
            assertEquals("pk.test", url.host)
            // Worked url: room 77 and live 5 from the entered room become the new_room_id and
            // live_id parameters, and scence carries three_video_public.
            assertEquals("77", url.getQueryParameter("new_room_id"))
            assertEquals("5", url.getQueryParameter("live_id"))
            assertEquals("three_video_public", url.getQueryParameter("scence"))
        } finally {
            // The activity is torn down and AnswersLanded.await is called before the shared room,
            // host member, account and configuration are cleared.
            controller.pause().stop().destroy()
            AnswersLanded.await()
            LiveRoomHolder.setRoom(null, "test")
            LiveRoomHolder.setHostMember(null)
            AccountInfoManager.saveUserInfo(null)
            StorageManager.getPrimaryStore().putString("v3configuration", "")
        }
    }
}
