/*
 * Points the app's network config at a MockWebServer and takes FamilyKtvViewModel from the Koin
 * context. One test fetches the playing song, whose JSON is mapped into the song state flow; the
 * other posts the presenter's play state. Both pump the Robolectric main looper while polling for
 * the result, then read the recorded request to pin its path and query.
 */
package app.ktv.viewmodel

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The family KTV view model from the Koin set AppDelegate starts asks the KTV server for the
// song now playing and hands it on with its chorus members.
@RunWith(RobolectricTestRunner::class)
class FamilyKtvViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Drops network services an earlier test built for its own server, so this test's calls
        // use the base URL set below.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Restores the shared config and drops services built for this server, so the next test
        // does not reach a server that is shut down.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun playingSongComesFromTheServer() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"song_code":"s9","song_name":"Moon","vocal_type":"accompaniment","status":1,"members":[{"id":"7","avatar_url":"a.png"}]}}"""))
        val viewModel = GlobalContext.get().get<FamilyKtvViewModel>()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // subscribed when requestKtvPlayingSong runs.
        val song = async(start = CoroutineStart.UNDISPATCHED) { viewModel.getPlayingSongState().first() }
        viewModel.requestKtvPlayingSong("r1", "3", "l1")
        // Pumps the main looper every 20 ms until the collector finishes, and fails after 10 s
        // instead of hanging.
        withTimeout(10_000) {
            while (!song.isCompleted) {
                ShadowLooper.idleMainLooper()
                delay(20)
            }
        }
        // The JSON fields song_name, vocal_type and members become songName, playMode and the
        // member ids.
        val playing = song.await()!!
        assertEquals("Moon", playing.songName)
        assertEquals("accompaniment", playing.playMode)
        assertEquals(listOf("7"), playing.members.map { it.id })
        // The three request arguments r1, 3 and l1 become the room_id, mode and live_id query
        // parameters, in that order.
        assertEquals("/v3/video_rooms_new/ktv/current_ktv?room_id=r1&mode=3&live_id=l1",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }

    // The presenter's play-state change reaches the KTV server's state endpoint.
    @Test
    fun presenterPlayStateIsSentToTheServer() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val viewModel = GlobalContext.get().get<FamilyKtvViewModel>()
        // Trace: the six arguments map to room_id, mode, live_id, song_code, action and
        // action_val, sent as query parameters on a POST.
        viewModel.requestSyncPresenterPlayState("r1", "3", "l1", "s9", "play_mode", "accompaniment")
        var request: okhttp3.mockwebserver.RecordedRequest? = null
        // takeRequest with a 20 ms timeout returns null when nothing has arrived. The loop
        // therefore alternates between pumping the main looper and polling the server, for up to
        // 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            request = server.takeRequest(20, TimeUnit.MILLISECONDS)
        }
        assertEquals("POST", request!!.method)
        assertEquals("/v3/video_rooms_new/ktv/state/manage?room_id=r1&mode=3&live_id=l1&song_code=s9&action=play_mode&action_val=accompaniment",
            request.path)
    }
}
