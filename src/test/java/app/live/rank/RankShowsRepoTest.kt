/*
 * Makes two checks. RankShowsRepo from Koin maps one answer holding all three stages into its
 * entrance model. LiveRankSensorsStats.trackPopupShow builds its event through the AnalysisService
 * registered in ServiceLocator.
 */
package app.live.rank

import app.analysis.AnalysisService
import app.analysis.EventBuilder
import app.live.util.LiveRankSensorsStats
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import service.ServiceLocator

// The room's rank entrance through Koin's RankShowsRepo: the stage-1 top list with each
// member's live state, stage 3's own rank from rank_info, and stage 3's rest_second winning over
// stage 2's request interval.
@RunWith(RobolectricTestRunner::class)
class RankShowsRepoTest {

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
    fun entranceIsMappedFromAllThreeStages() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"stage":1,"auto_unfold":1,"stage_1":{"content":"top",""" +
            """"topN":[{"nickname":"A","id":"7","rank":1,"live_status":{"room_id":"r1","is_live":true}}]},""" +
            """"stage_2":{"request_interval":30},"stage_3":{"rest_second":5},"rank_info":{"rank":3}}}"""))

        // The arguments 9 and 2 become cupid_id and mode in the query.
        val entrance = runBlocking { GlobalContext.get().get<RankShowsRepo>().rankEntrance("9", "2") }

        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.contains("cupid_id=9&mode=2"))
        assertTrue(entrance.isSuccess)
        assertEquals(1, entrance.stage)
        assertEquals("A", entrance.topList[0].nickname)
        // Each top-list member's live_status object maps to liveStatus with its roomId and isLive.
        assertEquals("r1", entrance.topList[0].liveStatus.roomId)
        assertTrue(entrance.topList[0].liveStatus.isLive)
        assertEquals(3, entrance.stageThree.rank)
        // Stage 3's rest_second, 5, is used as the refresh interval, not stage 2's
        // request_interval, 30.
        assertEquals(5L, entrance.refreshInterval)
        // No field in the answer reads 10, so this value is produced inside the repo rather than
        // copied from the body.
        assertEquals(10L, entrance.unfoldSecond)
    }

    @Test
    fun popupShowCarriesPageAndOnlyGivenFields() {
        val sent = ArrayList<Any>()
        // Registers an analysis service that only records events and reports page p1 titled Rank,
        // so the tracked event can be read back.
        ServiceLocator.register(AnalysisService::class.java, object : AnalysisService {
            override fun track(event: Any) { sent.add(event) }
            override fun currentPage() = AnalysisService.Page("p1", "Rank")
        })

        // Of the optional arguments, only popup_button_content is given, so other optional keys
        // such as commodity_price must stay out of the properties.
        LiveRankSensorsStats.trackPopupShow("rank_popup", "center", popup_button_content = "go")

        val props = (sent.single() as EventBuilder).properties
        assertEquals("p1", props["page_id"])
        assertEquals("center", props["popup_position"])
        assertEquals("go", props["common_popup_button_content"])
        // The page title is stored under the key $title; the dollar sign is escaped in the string
        // and is a literal part of the key.
        assertEquals("Rank", props["\$title"])
        assertFalse(props.containsKey("commodity_price"))
    }
}
