/*
 * Checks AbTestManager against a MockWebServer whose dispatcher answers by path prefix (the
 * experiment list, the member's group, anything else with an empty object) and records every path
 * it is asked for. Setup points NetworkService at this server and wipes the manager's shared
 * experiment state, and teardown restores both, so each test starts with no list loaded. The
 * checkGroup helper keeps turning the main looper until the callback fires, and the first test
 * then waits for the report request, which goes out after the answer.
 */
package app.abtest

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageManager

/** A/B groups: the experiment list is loaded, the member's group fetched, stored and reported once. */
@RunWith(RobolectricTestRunner::class)
class AbTestManagerTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds to this list on the server's thread while the test thread reads it, so
     * every access locks on the list.
     */
    private val paths = mutableListOf<String>()
    /**
     * Read by the dispatcher on each group request, so a test can set it before calling checkGroup
     * to have that request refused.
     */
    private var groupStatus = 200

    @Before
    fun setUp() {
        // A dispatcher instead of queued responses, because the test does not fix how many
        // requests the manager makes (list, group, report) or in what order.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                synchronized(paths) { paths.add(path) }
                return when {
                    path.startsWith("/v3/ab_test/experiments") -> MockResponse().setBody(
                        """[{"scene_name":"chat","name":"t1","version":"2","status":1},{"scene_name":"home_card","g_name":"A","status":3}]"""
                    )
                    // The group "b" belongs to t_id "t1", the name of the "chat" experiment in the
                    // list. The test asks about "B" and expects true, so it relies on the group
                    // names being compared without regard to case.
                    path.startsWith("/v3/ab_test/group") -> MockResponse().setResponseCode(groupStatus).setBody(
                        """{"group":[{"g_id":"g7","t_id":"t1","g_name":"b","is_first":true}]}"""
                    )
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        forgetExperiments() // an earlier test's start may have loaded the list from its own server
    }

    /**
     * Clears the list, the waiting callbacks and both flags, so the next checkGroup loads the list
     * again from the current server instead of reusing an earlier load or waiting on one.
     */
    private fun forgetExperiments() {
        AbTestManager.experiments.clear()
        AbTestManager.pendingCallbacks.clear()
        AbTestManager.loading = false
        AbTestManager.loaded = false
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
        forgetExperiments()
    }

    /** checkGroup's answer, or null when it has not come within 10 s. */
    private fun checkGroup(sId: String, expGroupName: String): Boolean? {
        var inGroup: Boolean? = null
        // The answer comes through a callback, so the helper stores it and polls for it.
        AbTestManager.checkGroup(sId, expGroupName) { inGroup = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (inGroup == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted there. The sleep gives the network
            // threads time between turns.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Still null after 10 s, which makes the calling assertEquals fail instead of hanging.
        return inGroup
    }

    @Test
    fun checkGroupFetchesStoresAndReportsTheGroup() {
        assertEquals(true, checkGroup("chat", "B"))
        // Taken before the group checks, so the wait for the report below shares these 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        assertEquals("b", AbTestManager.getGroupName("chat"))
        assertTrue(StorageManager.getPrimaryStore().getString("chat").contains("g7"))
        // A closed experiment gives everybody its own group name.
        assertTrue(AbTestManager.isHit("home_card", "A"))
        // The report is sent after checkGroup has answered, so the test polls the recorded paths
        // until one is a report or the deadline passes.
        while (synchronized(paths) { paths.none { it.startsWith("/v3/ab_test/report") } } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(synchronized(paths) { paths.any { it.startsWith("/v3/ab_test/report") } })
    }

    @Test
    fun groupRequestRefusedByTheServerStillAnswersTheCaller() {
        groupStatus = 500
        // The test expects false rather than null, so the callback must still be called when the
        // server refuses the group request.
        assertEquals(false, checkGroup("chat", "B"))
    }
}
