package app.live.challenge

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.group.model.ChallengeDetail
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Entering a challenge team hands the challenge detail on only when the server answers code 0.
@RunWith(RobolectricTestRunner::class)
class ChallengeTeamApiTest {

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

    private var lastPath: String? = null

    /** The detail the answer hands on; [waitMs] bounds the wait (short where none is expected). */
    private fun enter(body: String, waitMs: Long = 10_000): ChallengeDetail? {
        server.enqueue(MockResponse().setBody(body))
        var detail: ChallengeDetail? = null
        runBlocking { ChallengeTeamApiImpl().enterChallengeTeam("r1", "family") { detail = it } }
        lastPath = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path
        repeat((waitMs / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (detail != null) return detail
            Thread.sleep(20)
        }
        return detail
    }

    @Test
    fun detailOnlyOnCodeZero() {
        assertNotNull(enter("""{"code":0,"data":{}}"""))
        assertEquals(null, enter("""{"code":1,"error":"closed","data":{}}""", 1000))
        assertEquals("/v3/family/get_challenge_enter?room_id=r1&room_type=family", lastPath)
    }
}
