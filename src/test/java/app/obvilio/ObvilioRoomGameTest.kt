/*
 * A SooFun game started in a family room (the room's live_game_start control message with the
 * platform's source) opens through GameViewModel on ObvilioGameRepository: the room-game login
 * gives the code, the baishun game list gives the game's package, and the obvilio engine (stand-in)
 * puts the game into the room's game panel; a game missing from the list is reported to the room's
 * game listeners as InitFail.
 */
package app.obvilio

import android.content.Intent
import android.os.Looper
import android.widget.TextView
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

/**
 * Opens the family room inside BaseLiveRoomActivity and feeds it a game start message through the
 * IM service from Koin. It then watches both the requests the server sees and the init failures
 * the game module reports.
 */
@RunWith(RobolectricTestRunner::class)
class ObvilioRoomGameTest {
    private val server = MockWebServer()
    /**
     * Holds every request path with its query. It is a copy-on-write list because the dispatcher
     * adds from server threads while the test thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * This stays null until startGame opens the room, and tearDown only closes an activity that
     * was opened.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /**
     * Collects the init failures that the registered listener receives.
     */
    private val failures = CopyOnWriteArrayList<InitFail>()
    private val listener = object : GameEventListener {
        override fun onInitFailed(initFail: InitFail) {
            failures.add(initFail)
        }
    }

    @Before
    fun setUp() {
        // The room is opened as member me, and tearDown clears both member records again.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me","nickname":"Me"}""")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Matching uses the path without its query. paths keeps the query, so the login's
                // source parameter can be checked.
                val path = request.requestUrl!!.encodedPath
                paths.add(request.path!!)
                return MockResponse().setBody(
                    when {
                        // Any room request gets room 77 in mode 11, owned by host1 on mic 1. That
                        // matches the mode and room id the intent asks for.
                        path.contains("new_live_room/") -> """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                            "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                            "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                            "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"}]}}"""
                        // The room-game login hands back the code sf-code-1.
                        path.endsWith("video_rooms/game/login") -> """{"code":0,"data":{"code":"sf-code-1"}}"""
                        // The list holds only game 42, named Ludo, whose package URL points back
                        // at this server. A start for any other id finds no entry.
                        path.endsWith("game/baishun/list") -> """{"code":0,"data":{"gameList":[{"gameId":42,"name":"Ludo","gameVersion":"1.2.0",
                            "downloadUrl":"${server.url("/pkg/42.zip")}","gameMode":1}]}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The listener is registered before any room opens, so a failure during startGame is
        // captured.
        GameModule.addGameEventListener(listener)
    }

    @After
    fun tearDown() {
        GameModule.removeGameEventListener(listener)
        // Only an activity that a test opened is torn down. The looper is then idled so callbacks
        // posted while it closes can run.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        // The shared mode is set back to 0, so the next test does not start with this room's mode.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Idles the main looper about every 20 ms for up to 20 seconds. It returns true as soon as
     * done holds and false on timeout, so callers assert on the result.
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
     * Returns this fragment and all its descendants, so the family room fragment is found at any
     * depth.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Opens the family room and hands it the start message of game [gameId] from the SooFun platform. */
    private fun startGame(gameId: String): FamilyRoomFragment {
        // new_room_id 77 matches room_id 77 in the room answer and gameRoomId 77 in the start
        // message.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "11" })
        // setup drives the activity through create, start and resume. The controller is kept for
        // tearDown.
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyRoomFragment>().firstOrNull() }
        // The family room fragment only shows up after posted work runs, hence the polling.
        assertTrue(idleUntil { page() != null })
        // The start message names host1, the room's owner in the server answer, as the game's
        // owner, and its source value is sent on to the login.
        GlobalContext.get().get<StandInImService>().receive(ChatPayloadImpl(
            """{"msgType":"live_game_start","gameId":"$gameId","gameRoomId":"77","codeTag":"ludo","gameOwnerId":"host1","source":"soofun"}"""))
        // The fragment is looked up again rather than held, and the earlier wait ensures it is
        // there.
        return page()!!
    }

    @Test
    fun aSooFunGameStartedInTheRoomLoadsIntoTheGamePanel() {
        val panel = startGame("42").mBinding.gamePanel

        // The game counts as loaded once a TextView child of the panel shows Ludo, the name from
        // the game list.
        assertTrue(idleUntil { (0 until panel.childCount).any { (panel.getChildAt(it) as? TextView)?.text == "Ludo" } })
        // The start message's source value reaches the login as its source query parameter.
        assertTrue(paths.any { it.contains("video_rooms/game/login?source=soofun") })
        assertTrue(paths.any { it.endsWith("video_rooms/game/baishun/list") })
        // A game found in the list reports no init failure.
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aGameMissingFromTheListIsReportedAsALoadFailure() {
        // Game 7 is not in the list, which only holds 42.
        startGame("7")

        // The failure may arrive after posted work runs, so the test waits for it like the load
        // above.
        assertTrue(idleUntil { failures.isNotEmpty() })
        // The failure's message is the code 1002 and a text, joined by a dash.
        assertEquals("1002-game not in the game list", failures.first().message)
    }
}
