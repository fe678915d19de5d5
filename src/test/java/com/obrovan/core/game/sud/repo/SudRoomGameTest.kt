/*
 * A game started in a family room (the room's live_game_start control message) opens through
 * GameViewModel on the SUD repository: the room-game login gives the code, the game's view goes into
 * the room's game panel, and its loading runs through the SUD SDK stand-in, whose info step fails
 * (no mini-game platform), which the room's game listeners hear as InitFail. The room's game close
 * message destroys the game and takes it out of the panel.
 */
package com.obrovan.core.game.sud.repo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.account.AccountInfoManager
import app.game.listener.GameEventListener
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.InitFail
import im.chat.StandInImService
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

@RunWith(RobolectricTestRunner::class)
class SudRoomGameTest {
    private val server = MockWebServer()
    /**
     * Holds full request paths with their query strings, so the login check can see source=sud.
     * The server's dispatcher thread adds to the list while the test thread reads it.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /**
     * Filled by the listener below, which setUp registers with GameModule and tearDown removes.
     */
    private val failures = CopyOnWriteArrayList<InitFail>()
    private val listener = object : GameEventListener {
        override fun onInitFailed(initFail: InitFail) {
            failures.add(initFail)
        }
    }

    @Before
    fun setUp() {
        // The current member and the account both get id "me", which differs from host1, the room
        // owner and game owner.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                paths.add(request.path!!)
                return MockResponse().setBody(
                    when {
                        // The room detail: mode 11, room 77, IM chat room im77, RTC channel
                        // details, and host1 as both owner and the only live member.
                        path.contains("new_live_room/") -> """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                            "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                            "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                            "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"}]}}"""
                        // The game login answers with the code the game loads with. Every other
                        // path gets a success with empty data.
                        path.endsWith("video_rooms/game/login") -> """{"code":0,"data":{"code":"sud-code-1"}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        GameModule.addGameEventListener(listener)
    }

    @After
    fun tearDown() {
        GameModule.removeGameEventListener(listener)
        // The room is destroyed and the looper drained before member, account and network state
        // are reset, so teardown callbacks run while that state and the server are still up.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Drains the main looper every 20 ms until done holds or 20 seconds pass. It returns false on
     * timeout so callers can assert on the result.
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
     * Lists a fragment and then, depth first, every fragment nested under it, so the family room
     * page is found at any depth.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Opens the family room and hands it the start message of a game; returns its game panel and child count before. */
    private fun startGame(): Pair<FrameLayout, Int> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "11" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // This is a lambda because the page may appear only after more looper work; idleUntil
        // polls it.
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyRoomFragment>().firstOrNull() }
        assertTrue(idleUntil { page() != null })
        val panel = page()!!.mBinding.gamePanel
        // The panel's child count before the game, so an added game view and its later removal can
        // be told apart from the panel's own children.
        val before = panel.childCount

        // The start message names game 42 in room 77, with the sud code tag and host1 as game
        // owner. It is handed in as if it came through the IM.
        im().receive(ChatPayloadImpl("""{"msgType":"live_game_start","gameId":"42","gameRoomId":"77","codeTag":"sud","gameOwnerId":"host1","source":"room"}"""))

        // Waits for both effects: a view added to the panel and an InitFail heard, because loading
        // ends in failure here.
        assertTrue(idleUntil { panel.childCount > before && failures.isNotEmpty() })
        return panel to before
    }

    private fun im() = GlobalContext.get().get<StandInImService>()

    @Test
    fun aGameStartedInTheRoomLoadsThroughTheSudStandIn() {
        val (panel, _) = startGame()

        assertTrue(panel.getChildAt(0) is FrameLayout)
        // Matched on the full path with its query, which paths keeps.
        assertTrue(paths.any { it.contains("video_rooms/game/login?source=sud") })
        assertEquals("mini-game platform unavailable", failures.first().message)
    }

    @Test
    fun theRoomsGameCloseMessageTakesTheGameOut() {
        val (panel, before) = startGame()

        im().receive(ChatPayloadImpl("""{"msgType":"live_game_close","gameId":"42"}"""))

        // Passes once the panel is back to its earlier child count and hidden.
        assertTrue(idleUntil { panel.childCount == before && panel.visibility == View.GONE })
    }
}
