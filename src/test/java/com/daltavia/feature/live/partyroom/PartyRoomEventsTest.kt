/*
 * A party (three-meeting) room opened in the live container follows its room's IM messages:
 * a background theme message puts its theme behind the room, and a page the room pulls up for this
 * room opens in the transparent web view.
 */
package com.daltavia.feature.live.partyroom

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.account.AccountInfoManager
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import im.chat.StandInImService
import liveroom.LiveRoomViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The live container is opened under Robolectric with a room that the server answers as room 77.
 * The room's IM messages are then fed in through the IM service found in Koin.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomEventsTest {
    private val server = MockWebServer()
    /**
     * Kept so tearDown can take the activity down. It stays null if a test fails before the room
     * opens.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    @Before
    fun setUp() {
        // The current member "me" is stored in both member stores before the room opens, so the
        // viewer is a member other than the host, host1.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        server.dispatcher = object : Dispatcher() {
            // Any path containing "new_live_room/" gets the room's details: room 77, IM chat room
            // "im77", and host1 as host and only mic member on mic 1. Every other call gets an
            // empty success.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.contains("new_live_room/")) {
                    """{"code":0,"data":{"mode":0,"live_mode":0,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                    "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                    "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"}]}}"""
                } else {
                    """{"code":0,"data":{}}"""
                }
            )
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The safe calls skip the teardown when no activity was built. The idle that follows runs
        // the tasks the destroy queued before the shared state is reset.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        // mode is held on LiveRoomViewModel itself, not on one instance, so it is set back to 0
        // for the next test.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls for up to 20 seconds. Each pass runs the main looper's queued tasks and then sleeps 20
     * ms so network threads can move on. It returns false on a timeout instead of throwing, so the
     * caller's assert decides.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Depth first: the fragment itself, then every fragment nested under it through child fragment
     * managers.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** The party room page once its room is entered. */
    private fun openPartyRoom(): LivePartyRoomFragment {
        // new_room_id "77" is the room the server answers as room 77. The other fields are passed
        // as the container reads them.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "0" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // A lambda rather than a value, so each check searches again for a page the container may
        // add later.
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LivePartyRoomFragment>().firstOrNull() }
        // The room counts as entered once the page's LiveRoomViewModel holds room 77 from the
        // server's answer.
        assertTrue(idleUntil { page()?.liveRoomViewModel?.currentRoom()?.roomId == 77L })
        return page()!!
    }

    /** A message of the room's IM chat room, sent until [arrived]. */
    private fun receive(json: String, arrived: () -> Boolean) {
        val im = GlobalContext.get().get<StandInImService>()
        // The same payload is delivered again on every poll until arrived() holds, so a message
        // sent before the page listens is not lost. The JSON is the failure message.
        assertTrue(json, idleUntil { im.receive(ChatPayloadImpl(json)); arrived() })
    }

    @Test
    fun backgroundThemeMessagePutsTheThemeBehindTheRoom() {
        val page = openPartyRoom()
        // A background theme message: the page has taken it in once its backgroundTheme carries
        // the same bgUrl.
        receive("""{"msgType":"audio_effect_background","data":{"id":"t1","bgUrl":"theme.png"}}""") {
            page.backgroundTheme?.bgUrl == "theme.png"
        }
    }

    @Test
    fun pageTheRoomPullsUpOpensInTheTransparentWebView() {
        openPartyRoom()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var opened: Intent? = null
        // room_id "77" matches the entered room.
        receive("""{"msgType":"PULL_UP_H5_PAGE","room_id":"77","h5_url":"https://h5.example/party.html"}""") {
            // nextStartedActivity removes each intent it returns, so the first matching intent is
            // kept in opened, and intents for other activities are passed over.
            opened = opened ?: app.nextStartedActivity?.takeIf { it.component?.className == TransparentWebViewActivity::class.java.name }
            opened != null
        }
        // The web view receives the message's h5_url unchanged in its "url" extra.
        assertEquals("https://h5.example/party.html", opened!!.getStringExtra("url"))
    }
}
