/*
 * Checks that handling the pk_live_room link sends a join request and starts BaseLiveRoomActivity
 * with the room the server answered. Unlike the dispatcher-based tests, this server replays one
 * queued response, so the first request made gets the join body. The test polls the main looper
 * for the started intent, then reads the recorded join request and the room serialized into the
 * intent.
 */
package com.daltavia.ui.live.pk_live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.PkRoomSchemeHandler
import com.daltavia.ui.live.base.model.BaseLiveRoom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/** The pk_live_room link joins the PK room on the server and opens the room it answers in the live container. */
@RunWith(RobolectricTestRunner::class)
class PkLiveRoomJoinerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/pk_live_room"] = RouteItem("/schema/pk_live_room", InjectionType.COMPONENT, PkRoomSchemeHandler::class.java)
        })
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun linkJoinsThenOpensTheServerRoom() {
        // Served to the first request, which the path check below expects to be the join.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"room_id":"p7","live_id":"l7","mode":"110"}}"""))
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pk_live_room?id=p7&mode=110")))

        var opened: Intent? = null
        // Up to 400 rounds of idling plus a 25 ms sleep, about 10 s. The ?: keeps the first intent
        // seen, since reading it takes it off the list, and return@repeat skips only that round's
        // sleep.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = opened ?: shadowOf(home).nextStartedActivity
            if (opened != null) return@repeat
            Thread.sleep(25)
        }
        // Waits up to 10 s; on timeout it returns null, which !! turns into a null-pointer error.
        val join = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // The link's id becomes room_id and its mode becomes room_type, with status=2 added to the
        // query.
        assertEquals("/v3/video_room/pk_live/join?room_id=p7&status=2&room_type=110", join.path)
        assertNotNull(opened)
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", opened!!.component?.className)
        // live_id "l7" appears only in the join answer, so the opened room must come from the
        // server and not from the link.
        assertEquals("l7", (opened!!.getSerializableExtra("live_room") as BaseLiveRoom).live_id)
    }
}
