/*
 * The member recall page: the home screen opened from the launcher asks for the recall
 * (POST v3/member/unactive_member_reception); on a code-0 answer the recall screen lists its guest
 * rooms, and a room's call button enters that room (POST v3/video_room/join) and closes the screen.
 */
package com.daltavia.ui.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives the recall flow end to end against a local mock server, so all network answers come from
 * the dispatcher set in the test.
 */
@RunWith(RobolectricTestRunner::class)
class UserRecallActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Join request bodies, written by the dispatcher on the mock server's thread and read on the
     * test thread, hence a concurrent list.
     */
    private val joins = CopyOnWriteArrayList<String>()
    /**
     * Every controller built here, so tearDown can take each screen down through pause, stop and
     * destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Idles the main looper first so work still posted by the screens runs before they are
     * destroyed; the signed-in member is then cleared to an empty CurrentMember, the network state
     * and config are reset, and the server shuts down last.
     */
    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        screens.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round (about 500
     * rounds), and returns the first non-null value. On timeout it returns null, so a caller's !!
     * fails there.
     */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun recallAnswerListsTheGuestRoomsAndACallEntersOne() {
        // Answers by encoded path, which excludes the query. Each join records its body. Any other
        // path gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/v3/member/unactive_member_reception" -> """{"code":0,"data":{"gift":{"gift_type":"gift"},
                        "guest_rooms":[{"id":"g1","room_id":"r9","age":23,"province":"浙江"}]}}"""
                    "/v3/video_room/join" -> """{"room_id":"r9"}""".also { joins += request.body.readUtf8() }
                    else -> "{}"
                }
            )
        }
        // The server must be started before url("/") can give the base address that the app's
        // network config points to.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { screens += it }.get()
        // generateSequence drains the started-activity queue until it is empty. Intents before the
        // recall screen's are consumed and dropped.
        val opened: Intent = await {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == UserRecallActivity::class.java.name }
        }!!
        val recall = Robolectric.buildActivity(UserRecallActivity::class.java, opened).setup().also { screens += it }.get()
        val rooms = recall.requireViewById<RecyclerView>(R.id.recall_rooms)
        // An exact 1080x1920 measure and layout makes the RecyclerView bind its rows. Without it,
        // getChildAt(0) would be null.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rooms.layout(0, 0, 1080, 1920)
        // The answer's guest_rooms holds one room, g1 in room r9, so there is one row.
        assertEquals(1, rooms.adapter!!.itemCount)
        assertEquals("浙江", rooms.getChildAt(0).requireViewById<TextView>(R.id.tv_province).text.toString())

        rooms.getChildAt(0).requireViewById<View>(R.id.tv_call).performClick()
        // May be null after 10 seconds; that is checked only after the join body is checked, so a
        // missing join is reported first.
        val room = await {
            generateSequence { shadowOf(recall).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.daltavia.ui.live.base.BaseLiveRoomActivity" }
        }
        // single() throws unless exactly one join was sent. Its form body carries the room's
        // room_id as id (r9) and the guest's id as reception_member (g1).
        assertTrue(joins.toString(), joins.single().contains("id=r9") && joins.single().contains("reception_member=g1"))
        assertTrue(room != null)
        // The join's answer opens the room and then closes the screen on OkHttp's thread.
        assertTrue(await { recall.isFinishing.takeIf { it } } == true)
    }
}
