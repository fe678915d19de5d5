/*
 * A family-union invite arriving over IM in a family room shows who invites the member into which
 * family; accepting it answers the invite with action 2.
 */
package com.daltavia.feature.live.familyroom

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.obrovan.data.live.bean.EnterRoomExt
import im.chat.StandInImService
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FamilyInviteDialogTest {
    /**
     * Runs the invite dialog on a bare FragmentActivity against a MockWebServer that answers code
     * 0 to every request.
     */
    private val server = MockWebServer()
    /**
     * Holds request paths with their query strings, so the reply's family_id and action can be
     * matched exactly.
     */
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody("""{"code":0}""")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The network state is reset before the server stops, in the reverse of setUp's order.
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun inviteFromImIsAcceptedFromItsDialog() {
        // A plain FragmentActivity: the page is tested outside the live container.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FamilyRoomFragment.newInstance(12L, 34L, RoomMode.FAMILY_THREE.value, EnterRoomExt())
        // commitNow attaches the page at once, before the IM message is sent.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The IM service comes from Koin's global context, so the message reaches what the page
        // subscribed to.
        val im = GlobalContext.get().get<StandInImService>()
        val invite = ChatPayloadImpl("""{"msgType":"FAMILY_UNION_INVITE_REPLY_POPUP","reply_info":{"send_family_id":"f9",""" +
            """"send_family_nickname":"Oak","send_member_name":"Ann","send_member_avatar_url":"https://img.test/a.png"}}""")
        var content: TextView? = null
        val end = System.currentTimeMillis() + 10_000
        // The invite is sent again on each round until the dialog's content view exists, because
        // the page may subscribe after the first message; the loop gives up after 10 s of real
        // time.
        while (content == null && System.currentTimeMillis() < end) {
            im.receive(invite)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            content = ShadowDialog.getLatestDialog()?.findViewById(R.id.family_invite_content)
        }
        val dialog = ShadowDialog.getLatestDialog()
        // The text is built from send_member_name ("Ann") and send_family_nickname ("Oak").
        assertEquals("Ann 邀请你加入家族 Oak", content!!.text.toString())

        dialog.requireViewById<TextView>(R.id.family_invite_confirm).performClick()
        // family_id comes from send_family_id "f9"; action 2 is the accept.
        val reply = "/v3/family_union/family_reply?family_id=f9&action=2"
        val deadline = System.currentTimeMillis() + 10_000
        while (reply !in paths && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(paths.toString(), reply in paths)
        // Confirming also dismisses the dialog.
        assertTrue(!dialog.isShowing)
        activity.finish()
    }
}
