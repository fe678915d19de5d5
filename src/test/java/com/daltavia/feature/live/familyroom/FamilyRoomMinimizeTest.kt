/*
 * Checks that the back key in a family room, with the overlay permission granted, leaves the
 * activity finishing with the floating video window shown. It also checks that the window's view
 * model holds the very RTC engine the room joined its channel on. The mock server answers the room
 * lookup (any path containing new_live_room/) with a mode-11 room on channel ch79, and every other
 * request with an empty success. setUp and tearDown reset the shared singletons the room touches:
 * current member, network config, RTC engine, event dispatcher and float view. The test drains the
 * main looper until each asynchronous stage has landed before it acts.
 */
package com.daltavia.feature.live.familyroom

import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import live.floatview.LiveVideoFloatViewManager
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/**
 * The back key of a family room, with the overlay allowed, minimizes the room into the floating
 * window (FamilyExitCoroutine), which plays on the engine the room joined its channel with.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomMinimizeTest {
    /**
     * Its URL is written into the shared network config in setUp, so the activity's requests reach
     * this dispatcher.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // A member with id "me" is saved so the room opens for a signed-in member.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // Routing looks only at the path, so a room lookup under any prefix gets the same room.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.contains("new_live_room/")) {
                    """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":79,"live_id":7,"status":"live","chat_room_id":"im79",
                    "rtc_server":{"channel_id":"ch79","access_token":"tk79"},
                    "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"},
                    "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"}]}}"""
                } else """{"code":0,"data":{}}"""
            )
        }
        // Network state is reset here and again in tearDown, so each test starts from the same
        // state before the base URL is set.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Granting the overlay permission lets the back key take the minimize path; tearDown
        // revokes it again.
        ShadowSettings.setCanDrawOverlays(true)
        // Any engine left by an earlier test is destroyed, so the shared instance seen later is
        // the one this room created.
        RtcService.destroy("test")
    }

    @After
    fun tearDown() {
        // The window is removed and its posted work drained before the engine is destroyed; the
        // globals from setUp are then restored in turn.
        LiveVideoFloatViewManager.destroyFloatView()
        shadowOf(Looper.getMainLooper()).idle()
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        ShadowSettings.setCanDrawOverlays(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Drains main-looper tasks every 20 ms for up to 20 s until done holds. On timeout it returns
     * silently and leaves the assertions that follow to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns null when viewmodelutil lists no keys, when no LiveRoomViewModel is stored, or when
     * its state is not set yet. Otherwise it returns the current room state.
     */
    private fun roomState(controller: ActivityController<BaseLiveRoomActivity>): Any? {
        val store = controller.get().viewModelStore
        return viewmodelutil.viewModelKeys(store)?.map { store.get(it) }?.filterIsInstance<LiveRoomViewModel>()?.firstOrNull()?.getLiveRoomState()?.value
    }

    @Test
    fun backKeyMinimizesTheRoomIntoAWindowOnTheRoomsEngine() {
        // The extras carry room v79/79, live 7 and mode 11, matching the ids in the mock's room
        // answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v79"; new_room_id = "79"; live_id = "7"; mode = "11" })
        // setup() runs create, start and resume, and that starts the room's lookup request.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        try {
            // The room joined its channel on the shared engine.
            waitFor { RtcService.getSharedInstance()?.getChannelId() == "ch79" && roomState(controller) != null }
            LiveVideoFloatViewManager.hasFloatView() // the home screen touches the manager, which subscribes it

            // Back goes through the dispatcher, so registered callbacks handle it as they would on
            // a device.
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitFor { LiveVideoFloatViewManager.isFloatVisible() && controller.get().isFinishing }

            assertTrue(LiveVideoFloatViewManager.isFloatVisible())
            assertTrue(controller.get().isFinishing)
            assertNotNull(RtcService.getSharedInstance())
            // assertSame compares identity, so the window must hold the room's own engine
            // instance, not an equal one.
            assertSame(RtcService.getSharedInstance(), LiveVideoFloatViewManager.getFlowViewModel().getRtcEngine())
        } finally {
            // The activity is destroyed in finally, even when an assertion fails, before tearDown
            // destroys the engine.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
