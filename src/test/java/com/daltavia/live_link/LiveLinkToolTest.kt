/*
 * Runs the live-link entrance against a MockWebServer that answers every call with an empty
 * success and logs each path. The test builds the entrance as a ToolService small view and grants
 * livelink on the activity-scoped LiveRoomViewModel. It pushes a launch control message through
 * the Koin StandInImService, then cancels through the overlay and its confirm dialog. waitFor
 * polls the main looper between steps, because server answers and IM delivery arrive off the main
 * thread.
 */
package com.daltavia.live_link

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import com.obrovan.core.uikit.component.UiKitTextHintDialog
import im.chat.StandInImService
import liveroom.LiveRoomViewModel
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
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

// The presenter's live-link entrance, made from /live/presenter_tool/live_link: a match launched in the
// room (its control message) turns the entrance to matching with its countdown; cancelling through the
// overlay asks the server to close the match, and the entrance goes idle again.
@RunWith(RobolectricTestRunner::class)
class LiveLinkToolTest {
    private val server = MockWebServer()
    /**
     * Thread-safe list, since the dispatcher adds paths from the server's thread while the test
     * reads them.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request.path!!)
                return MockResponse().setBody("""{"code":0,"data":{}}""")
            }
        }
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

    /**
     * Runs step, sleeps 20 ms and idles the main looper until check holds or 10 s pass. On timeout
     * it returns silently, so the assertion after each call is what reports the failure.
     */
    private fun waitFor(step: () -> Unit = {}, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            step()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun launchedMatchCountsDownAndCancelClosesIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val host = Fragment()
            activity.supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
            val service = ToolService(host)
            // LIVE_LINK must resolve to LiveLinkTool, or the small view below would come from
            // another tool.
            assertTrue(service.getTool(PresenterToolType.LIVE_LINK) is LiveLinkTool)
            val entrance = service.createSmallView(PresenterToolType.LIVE_LINK, activity)!!
            val state = entrance.requireViewById<TextView>(R.id.tv_live_link_state)
            // The quick view sits in the room's window (the matching popup drops below it).
            activity.addContentView(entrance, entrance.layoutParams)
            // What EnterRoomCoroutine sets for the room's presenter.
            host.getActivityViewModel<LiveRoomViewModel>().permissionStateFlow.value = PermissionControlState(livelink = true)
            // Idling lets the permission value reach the entrance, which then turns visible.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, entrance.visibility)

            val im = GlobalContext.get().get<StandInImService>()
            // Launch message: a 30-second countdown, two recommended avatars, and
            // isConnectCountdown set.
            val launch = ChatPayloadImpl("""{"msgType":"live_link_launch","countdown":30,"recommendAvatar":["a1","a2"],"isConnectCountdown":true}""")
            // The launch is sent again on each round until the state reads 匹配中, so a message that
            // arrives before the entrance listens is not the end of the test.
            waitFor({ if (state.text != "匹配中") im.receive(launch) }) { state.text == "匹配中" }
            assertEquals("匹配中", state.text.toString())
            val overlay = entrance.requireViewById<View>(R.id.iv_overlay)
            assertEquals(View.VISIBLE, overlay.visibility)

            // The overlay tap opens a UiKitTextHintDialog, and its positive button confirms the
            // cancel.
            overlay.performClick()
            (ShadowDialog.getLatestDialog() as UiKitTextHintDialog).positiveButton.performClick()
            waitFor { state.text == "连屏" }
            // The full request list is the failure message, so a missing close_match call shows
            // which paths were actually sent.
            assertTrue(requests.toString(), requests.contains("/v3/live_connect/close_match"))
            assertEquals("连屏", state.text.toString())
            assertEquals(View.GONE, overlay.visibility)
        } finally {
            controller.pause().stop().destroy()
            // Waits for outstanding answers after the activity is destroyed and before the next
            // test reuses the network setup.
            AnswersLanded.await()
        }
    }
}
