/*
 * Gets GameService and GameReconnectApi from the running Koin context and makes three calls
 * against a MockWebServer, awaiting each deferred result with runBlocking. The three responses are
 * enqueued up front and served in order, so each call gets the answer at its position. The
 * recorded requests are then taken in the same order to check paths, query parameters and the form
 * body. setUp and tearDown point the network layer at this server and drop services built for
 * other servers.
 */
package app.game3

import app.game2.GameReconnectApi
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The room mini-game calls, taken from Koin as the room screens do: the game list comes back
// as RoomGamesBeans, starting a game posts the form fields, and the reconnect lookup reads the
// member's current game.
@RunWith(RobolectricTestRunner::class)
class GameServiceTest {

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
    fun listStartAndReconnect() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"list":[{"id":"g1","name":"Draw","gameType":5}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"game_id":"g1","game_room_id":"77","game_type":5}}"""))
        val koin = GlobalContext.get()
        val games = koin.get<GameService>()

        // The arguments r1, l1 and 3 become room_id, live_id and mode in the first recorded path.
        val list = runBlocking { games.fetchGameList("r1", "l1", 3).await() }
        // The fourth argument, 5, must appear in the posted form as game_type=5. A code 0 response
        // with empty data counts as success.
        val started = runBlocking { games.startGame(1L, 2L, 3, 5, "s1", null, "c1").await() }
        // The argument "room" becomes the source query parameter.
        val mine = runBlocking { koin.get<GameReconnectApi>().fetchGameReconnect("room").await() }

        assertEquals(listOf("Draw"), list?.data?.list?.map { it.name })
        assertEquals(true, started?.isSuccess)
        assertEquals("77", mine?.data?.game_room_id)
        assertEquals("/v3/video_rooms/game/list?room_id=r1&live_id=l1&mode=3", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val start = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_rooms/game/start", start.path)
        // readUtf8 consumes the recorded body, so the body can be read only once.
        assertTrue(start.body.readUtf8().contains("game_type=5"))
        assertEquals("/v3/video_rooms/game/mine?source=room", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
