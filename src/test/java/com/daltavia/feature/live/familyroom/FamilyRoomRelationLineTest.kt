/*
 * A family room opened in the live container: a relation line update from the room's IM chat
 * (update_relation_line) asks the server for the pair's relationship and hands the stage the line
 * of that relation (relationLineFlow, collected by the stage's RelationLineSubscription).
 */
package com.daltavia.feature.live.familyroom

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
import im.chat.StandInImService
import live.recommend.RelationConfigProvider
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test gets a new instance, so the server and the recorded checks start empty. controller is
 * a field so that tearDown can still destroy an activity the test built before failing.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomRelationLineTest {
    private val server = MockWebServer()
    /**
     * Collects the body of each relationship check. It is a copy-on-write list because the
     * dispatcher appends on the server's thread while the test reads on the main thread.
     */
    private val checked = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // The account info and the current member both use id "me", the member the room answer
        // seats on mic 2.
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(when {
                    // host1 sits on mic 1 and me on mic 2, so both ends of the later relation line
                    // are in the room.
                    path.contains("new_live_room/") -> """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                        "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                        "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                        "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"me","nickname":"Me","mic_id":2,"mic_type":"video"}]}}"""
                    // The body is recorded before answering. The reply carries one relation of
                    // category 1 with is_high_friend_level true, the two values the assertion
                    // passes to RelationConfigProvider.
                    path.endsWith("bosom_friends_check_multi") -> {
                        checked += request.body.readUtf8()
                        """{"code":0,"data":[{"category":1,"is_high_friend_level":true}]}"""
                    }
                    else -> """{"code":0,"data":{}}"""
                })
            }
        }
        // Started explicitly before url() is read for the base URL.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Safe calls, because the test can fail before the controller is built.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        // mode is shared across instances, so it is reset to keep this room's mode 11 from
        // reaching a later test.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Drains the main looper, then checks done, every 20 ms for up to 20 s. It returns whether
     * done came true so the caller can assert on it.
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
     * Walks a fragment and all of its nested children depth first. FamilyRoomFragment sits among
     * child fragments rather than directly in the activity's manager.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun relationLineUpdateGivesTheStageThePairsLine() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "11" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // Looked up afresh on each call, since the page exists only after the room's answer lands.
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyRoomFragment>().firstOrNull() }
        assertTrue(idleUntil { page()?.mRoomViewModel?.liveRoom() != null })

        // The StandInImService from Koin feeds the room a chat payload through receive, as if it
        // arrived from the chat.
        val im = GlobalContext.get().get<StandInImService>()
        val lines = page()!!.mRoomViewModel.relationLineFlow
        assertTrue(idleUntil {
            // The message is re-sent on every pass until a check request is recorded, so a
            // delivery that arrives before the room subscribes does not end the test. After that,
            // only the flow is awaited.
            if (checked.isEmpty()) im.receive(ChatPayloadImpl("""{"msgType":"update_relation_line","memberId":"host1","targetId":"me"}"""))
            lines.value != null
        })
        // Expects a one-element list holding the config for category 1 with high level true, the
        // values from the mock's check answer.
        assertEquals(listOf(RelationConfigProvider.getRelationLineImgConfig(1, true)), lines.value)
        // The check body must name the pair as "host1,me", memberId before targetId. The body
        // doubles as the failure message.
        assertTrue(checked.first(), checked.first().contains("host1,me"))
    }
}
