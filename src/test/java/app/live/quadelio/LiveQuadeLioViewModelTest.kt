/*
 * Pulls LiveQuadeLioViewModel, QuadeLioRepository and StandInImService from Koin against a
 * MockWebServer. The first test sets the panel's scene, delivers a GIFT_BOARD_REFRESH message and
 * waits for boardFlow to fill; it then checks that the board request carries the author, room and
 * mode. The second test sends a gift that the server answers with 501001, then checks the result
 * flags, the gift path and the toast text.
 */
package app.live.quadelio

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.quadelio.QuadeLioRepository
import chat.ChatPayloadImpl
import im.chat.StandInImService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import quadelio.GiftSceneParams
import java.util.concurrent.TimeUnit

// The gift panel from Koin. A GIFT_BOARD_REFRESH control message in the chat room reloads the
// board for the panel's scene; a send the server refuses outright (501001) shows its message and
// stops the panel.
@RunWith(RobolectricTestRunner::class)
class LiveQuadeLioViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun boardRefreshMessageReloadsTheBoardForTheScene() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val koin = GlobalContext.get()
        val vm = koin.get<LiveQuadeLioViewModel>()
        val im = koin.get<StandInImService>()
        // Setting sceneFlow before the refresh gives the board request its parameters: authorId
        // becomes cupid_id, roomId scene_id and roomMode scene_type.
        vm.sceneFlow.value = GiftSceneParams(roomId = "88", roomMode = "video", authorId = "5")
        shadowOf(Looper.getMainLooper()).idle()

        val end = System.currentTimeMillis() + 10_000
        while (vm.boardFlow.value == null && System.currentTimeMillis() < end) {
            // The message is delivered again each round until a request reaches the server, since
            // the view model may not be listening yet. After that, only the answer is awaited.
            if (server.requestCount == 0) im.receive(ChatPayloadImpl("""{"msgType":"GIFT_BOARD_REFRESH"}"""))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val path = server.takeRequest(10, TimeUnit.SECONDS)!!.path!!
        // The path is passed as the failure message, so a missing parameter shows the full query.
        assertTrue(path, path.contains("cupid_id=5") && path.contains("scene_id=88") && path.contains("scene_type=video"))
        assertNotNull(vm.boardFlow.value)
    }

    @Test
    fun refusedSendShowsTheMessageAndStopsThePanel() {
        server.enqueue(MockResponse().setBody("""{"code":501001,"error":"gift closed"}"""))
        val repo = GlobalContext.get().get<QuadeLioRepository>()

        // The fourth argument, 12, ends up as the last path segment of the request.
        val result = runBlocking { repo.sendGift(GiftSceneParams(roomId = "88", roomMode = "video"), "9", "12", false, 10, null, null) }
        // Idles the main looper so that a toast posted there is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, result.success)
        // Both flags are false for this code: the send failed and the panel is not to continue.
        assertEquals(false, result.canContinue)
        assertEquals("/v3/gift/12", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("gift closed", ShadowToast.getTextOfLatestToast())
    }
}
