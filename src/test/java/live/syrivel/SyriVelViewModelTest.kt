/*
 * Checks that SyriVelViewModel asks the mock server for a target's team and publishes the parsed
 * team, and that a reply with code 1 publishes nothing. Each response is enqueued right before its
 * load and taken right after, so the two models' requests cannot be mixed up. settle idles the
 * main looper until the value appears or its deadline passes.
 */
package live.syrivel

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.group.model.SyriVelInfo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The profile header's small-team section: the member's team is fetched and published for the view. */
@RunWith(RobolectricTestRunner::class)
class SyriVelViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** Waits (bounded) for the team; a refusal keeps none, so its wait is short. */
    private fun settle(model: SyriVelViewModel, waitMs: Long = 10_000): SyriVelInfo? {
        // Default wait is 10 seconds. The refusal case passes 1500 ms because null is the expected
        // outcome there, and the loop would otherwise run to the full deadline.
        val deadline = System.currentTimeMillis() + waitMs
        while (model.getSyriVelInfo().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return model.getSyriVelInfo().value
    }

    @Test
    fun loadsTheMembersTeamAndKeepsNothingOnRefusal() {
        val model = SyriVelViewModel()
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"team_id":"t9","team_name":"Nine"}}"""))
        model.loadSyriVelInfo("m1")
        // target_id=m1 is the only query parameter.
        assertEquals("/v3/family/team_simple_info?target_id=m1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("Nine", settle(model)?.team_name)

        val refused = SyriVelViewModel()
        // A nonzero code with an error string and no data.
        server.enqueue(MockResponse().setBody("""{"code":1,"error":"no team"}"""))
        refused.loadSyriVelInfo("m2")
        server.takeRequest(10, TimeUnit.SECONDS)!!
        // Null after 1.5 seconds counts as nothing kept; a value published later than that would
        // go unseen.
        assertNull(settle(refused, 1500))
    }
}
