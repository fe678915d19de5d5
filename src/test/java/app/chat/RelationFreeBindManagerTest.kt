/*
 * In a live room the friend-bind invitation asks v3/relations/bosom_friends_active_pop for
 * the room and mode, and opens RelationFreeBindDialog only when the answer's code is 0.
 */
package app.chat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api.ApiResultHandler
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.view.RelationFreeBindDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RelationFreeBindManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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
     * The manager's request and its callback. On a device Retrofit calls back on the main thread
     * (the dialog needs it); off a device it would call back on OkHttp's, so the test hands the
     * answer to the callback on the main thread itself.
     */
    private fun answer(room: FragmentActivity, body: String): RelationFreeBindDialog? {
        server.enqueue(MockResponse().setBody(body))
        val call = ApiResultHandler.getAppealService().getBosomFriendActivePop("r7", 2)
        RelationFreeBindManager.RelationFreeBindCallback(room, 2, "r7").onResponse(call, call.execute())
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as? RelationFreeBindDialog
    }

    @Test
    fun invitationOpensOnlyWhenTheAnswerCodeIsZero() {
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertNull(answer(room, """{"code":1,"data":{}}"""))
        val url = server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/v3/relations/bosom_friends_active_pop", url.encodedPath)
        assertEquals(listOf("r7", "2"), listOf(url.queryParameter("room_id"), url.queryParameter("mode")))

        val dialog = answer(room, """{"code":0,"data":{}}""")!!
        assertEquals(true, dialog.isShowing)
        assertEquals("r7" to 2, dialog.roomId to dialog.mode)
    }
}
