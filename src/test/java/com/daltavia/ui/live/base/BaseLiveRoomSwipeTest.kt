package com.daltavia.ui.live.base

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.adapter.LiveContainerFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import live.container.LiveContainerViewModel
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A video room opened through LiveRouter starts the live container on that room; the container
 * loads the neighbouring rooms from the server, and swiping to the next page builds that room's
 * container page and room fragment.
 */
@RunWith(RobolectricTestRunner::class)
class BaseLiveRoomSwipeTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/video_rooms/room_slide") """{"code":0,"data":[{"room_id":"v2"}]}""" else "{}"
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The container leaves (and loads the neighbours of) a room that is not the member's own.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** The room of the selected page, once that page's container holds its room fragment. */
    private fun shownRoomId(screen: BaseLiveRoomActivity): String? {
        val position = screen.binding.viewpager.currentItem
        val item = screen.binding.viewpager.adapter!!.getItemId(position)
        val page = screen.supportFragmentManager.findFragmentByTag("f$item") as? LiveContainerFragment ?: return null
        page.childFragmentManager.findFragmentByTag("LiveRoomFragment") ?: return null
        val store = screen.viewModelStore
        val container = viewmodelutil.viewModelKeys(store)?.map { store.get(it) }?.filterIsInstance<LiveContainerViewModel>()?.firstOrNull()
        return container?.getRoomStates()?.getOrNull(position)?.liveRoom?.room_id
    }

    private fun idleUntil(done: () -> Boolean) {
        // The room's clock moves at most 12.5 s; the wait itself is bounded by the wall clock, as
        // the neighbours come on OkHttp's thread, however slow the machine.
        val deadline = System.currentTimeMillis() + 60_000
        var moved = 0L
        while (System.currentTimeMillis() < deadline) {
            if (moved < 12_500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            moved += 50
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun swipeOpensTheNextRoom() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveRouter.startVideoRoom(from, "v1", VideoRoomExt.build("test"))
        val intent = shadowOf(from).nextStartedActivity
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val screen = controller.get()
        try {
            // The next page must exist before the switch, or the selection finds no page to fill.
            idleUntil {
                shownRoomId(screen) == "v1" && screen.binding.viewpager.adapter!!.itemCount == 2 &&
                    screen.supportFragmentManager.findFragmentByTag("f${screen.binding.viewpager.adapter!!.getItemId(1)}") != null
            }
            assertEquals("v1", shownRoomId(screen))
            assertEquals(2, screen.binding.viewpager.adapter!!.itemCount)

            screen.binding.viewpager.currentItem = 1
            idleUntil { shownRoomId(screen) == "v2" }

            assertEquals("v2", shownRoomId(screen))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun swipingOnAndStraightBackLeavesNoRoomInTheNextPage() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveRouter.startVideoRoom(from, "v1", VideoRoomExt.build("test"))
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            val pager = screen.binding.viewpager
            idleUntil {
                shownRoomId(screen) == "v1" && pager.adapter!!.itemCount == 2 &&
                    screen.supportFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(1)}") != null
            }
            val next = screen.supportFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(1)}") as LiveContainerFragment

            // On to the next room and back before the main thread runs again: the next page's room is never built.
            pager.currentItem = 1
            pager.currentItem = 0
            idleUntil { shownRoomId(screen) == "v1" }

            assertEquals("v1", shownRoomId(screen))
            assertEquals(null, next.childFragmentManager.findFragmentByTag("LiveRoomFragment"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
