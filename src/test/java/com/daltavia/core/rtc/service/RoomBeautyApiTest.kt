/*
 * A room whose answer turns beauty on (beautySwitch), for a member whom the loaded picture-collect
 * configuration gives the ByteDance processor, joins its RTC channel and then applies its config again (setRtcConfig -> changeBeautyApi): the RTC
 * service makes the ByteDance beauty API on the engine's capture, which takes the shared ByteDance
 * beauty processor (the effects stand-in's) for the room.
 */
package com.daltavia.core.rtc.service

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.account.AccountInfoManager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.core.rtc.RtcService
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import app.configuration.ConfigLoader
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import effect.BeautyEffectProcessor
import effect.BeautyProcessorHolder
import holder.ProcessorHolder
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens a live room against a local server and waits until the shared processor is the beauty
 * effect processor.
 */
@RunWith(RobolectricTestRunner::class)
class RoomBeautyApiTest {
    private val server = MockWebServer()
    /**
     * Kept so teardown can pause, stop and destroy the room activity.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    @Before
    fun setUp() {
        // Starts from no RTC service, in case an earlier test left one behind.
        RtcService.destroy("test")
        // The same id "me" is saved as both the current member and the account info, and it is the
        // id on the configuration's white list.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        // Routes by path. The configurations answer white-lists "me" for three_video. The room
        // answer turns beauty_switch on with mode 11 and seats "me" on mic 2 with video.
        // Everything else gets an empty data envelope.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/configurations") {
                    """{"rtc_collect_picture_config_new":{"three_video":{"use_white_list":true,"white_list":["me"]}}}"""
                } else if (request.requestUrl!!.encodedPath.contains("new_live_room/")) {
                    """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77","beauty_switch":true,
                    "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                    "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                    "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"me","nickname":"Me","mic_id":2,"mic_type":"video"}]}}"""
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
        // Ends the room's lifecycle, then drains whatever work the destruction posts.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Ending the engine releases the beauty API, whose preview stop reaches Agora's native log,
        // which this host lacks; the shared service is cleared before that point.
        runCatching { RtcService.destroy("test") }
        // Clears the shared holders and stores this test filled, namely the processor, the
        // configuration in memory and in preferences, the member, the account and the room mode,
        // so the next test loads them anew.
        BeautyProcessorHolder.setProcessor(null)
        ConfigHolder.configuration = null
        PreferenceUtils.put(null, "configuration", null)
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Unlike the other tests' helpers, this one returns whether the condition held, so callers can
     * assert on it. It allows 20 seconds.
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
     * This fragment followed by all of its child fragments, depth-first.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun aBeautyRoomsVideoPathMakesTheByteDanceBeautyApi() {
        // The launcher's start loads the configurations.
        ConfigLoader.initConfigurations(RuntimeEnvironment.getApplication())
        // The room is opened only once the configuration is held.
        assertTrue(idleUntil { ConfigHolder.getConfiguration() != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "11" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // Waits until a FamilyRoomFragment exists anywhere in the activity's fragment tree.
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.flatMap { it.all() }.any { it is FamilyRoomFragment } })

        // The shared processor becomes the beauty effect processor once the room's config is
        // applied again.
        assertTrue(idleUntil { ProcessorHolder.getSharedProcessor() is BeautyEffectProcessor })
    }
}
