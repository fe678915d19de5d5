/*
 * The create-live-room screen as a search bar's create link opens it: the room types the server
 * permits are listed with the first type's modes, and creating a room under a name enters it in
 * the live container through the live-room-mode route.
 */
package com.daltavia.feature.live.open.ui

import android.app.Application
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheme.SchemeHandler
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sets up a plain activity, lets SchemeHandler handle the create link, then launches
 * CreateLiveRoomActivity from the intent the handler started. The dispatcher answers permission
 * with two room types holding two and one modes. It answers open_room with room 8801, records each
 * open_room body, and returns 404 for every other path.
 */
@RunWith(RobolectricTestRunner::class)
class CreateLiveRoomActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Form bodies of open_room requests, appended on the server's thread.
     */
    private val opened = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/video_room_base/new_live_room/permission" -> MockResponse().setBody(
                    """{"code":0,"data":{"room_list":[{"name":"相亲房","room_list":[{"name":"三人","mode":3},{"name":"七人","mode":7}]},{"name":"语音房","room_list":[{"name":"九麦","mode":9}]}]}}"""
                )
                "/v3/video_room_base/new_live_room/open_room" -> {
                    opened += request.body.readUtf8()
                    MockResponse().setBody("""{"code":0,"data":{"mode":3,"room_id":8801}}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Here the server shuts down first, and then pending answers are awaited before the
        // network config is reset.
        AnswersLanded.await()
        NetworkService.config.reset()
        NetworkManager.resetData()
    }

    /**
     * Polls up to 500 times, 20 ms apart, and returns the first non-null value.
     * AnswersLanded.await runs before each check so answers in flight are delivered. If nothing
     * arrives, it throws an AssertionError naming what.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    @Test
    fun listsPermittedRoomTypesAndCreatesARoom() {
        // An activity is set up before the link is handled. The intent the handler starts is then
        // read from the application's shadow.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/create_group?search_tab=home")))
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(CreateLiveRoomActivity::class.java, intent).setup()
        val page = controller.get()
        // takeIf keeps the wait going until both types are present, not a partial list.
        until("the room types") { page.roomTypes.takeIf { it.size == 2 } }
        assertEquals(listOf("相亲房", "语音房"), page.roomTypes.map { it.name })
        // The mode list shows the first type's two modes. The second type has only one.
        assertEquals(2, page.requireViewById<RecyclerView>(R.id.rv_room_modes).adapter!!.itemCount)

        page.requireViewById<EditText>(R.id.et_room_name).setText("周末相亲")
        page.requireViewById<android.view.View>(R.id.btn_create_room).performClick()
        val body = until("the open request") { opened.firstOrNull() }
        // mode=3 is the first mode of the first type, and no other mode was chosen.
        assertTrue(body, body.contains("mode=3"))
        // The room activity is started from the open_room answer, so its numeric room_id 8801 and
        // mode 3 show up as strings in the BaseLiveRoom extra.
        val room = until("the room") { shadowOf(app).nextStartedActivity }
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", room.component!!.className)
        @Suppress("DEPRECATION")
        val entered = room.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom
        assertEquals("8801", entered.room_id)
        assertEquals("3", entered.mode)
        controller.pause().stop().destroy()
    }
}
