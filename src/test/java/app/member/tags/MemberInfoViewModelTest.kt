/*
 * Gets MemberInfoViewModel from a ViewModelProvider on a Robolectric FragmentActivity and feeds it
 * a V2Member parsed by Gson. Once the main looper is idle, it reads the replay caches of the
 * summary and tag flows. It then queues a compliance answer on MockWebServer, calls
 * getComplianceInfo, checks the query, and sleeps for up to 10 s until complianceInfoView holds a
 * value.
 */
package app.member.tags

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.V2Member
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The member profile's view model, shared by the activity's base-info views, turns a
 * member into summary lines and tag names and fetches the member's compliance info.
 */
@RunWith(RobolectricTestRunner::class)
class MemberInfoViewModelTest {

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
    fun memberBecomesSummaryLinesAndTagsAndComplianceInfoIsFetched() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(MemberInfoViewModel::class.java)
        // The middle tag has an empty name, so it should be missing from both the tag names and
        // the summary lines.
        val member = Gson().fromJson(
            """{"id":"m1","height":170,"hometown":"杭州","location":"上海",
               "detail":{"profession":"设计师","education":"本科","university":"浙大"},
               "members_tags":[{"tag_name":"旅行"},{"tag_name":""},{"tag_name":"摄影"}]}""",
            V2Member::class.java)

        // Both update calls get the same member, with null as their second argument.
        viewModel.fakeFlowUpdateMemberInfo(member, null)
        viewModel.fakeFlowUpdateMemberInfoMiYouVest(member, null)
        // Idling runs the work the view model posted to the main looper, so the replay caches are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Expected order: location, height with cm, profession, education joined to university by
        // a space, the non-empty tags, then the hometown line with its label.
        assertEquals(listOf("上海", "170cm", "设计师", "本科 浙大", "旅行", "摄影", "家乡 杭州"),
            viewModel.summaryLinesView.replayCache.single())
        // single() also fails if the flow replayed more than one list.
        assertEquals(listOf("旅行", "摄影"), viewModel.tagNamesView.replayCache.single())

        server.enqueue(MockResponse().setBody("""{"show_female_hg_idf":1,"female_hg_idf_tag":"已认证"}"""))
        viewModel.getComplianceInfo("m1")
        assertEquals("/v3/members/compliance_info?member_id=m1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 10_000
        // This loop only sleeps; it never idles the main looper.
        while (viewModel.complianceInfoView.value == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("已认证", viewModel.complianceInfoView.value?.female_hg_idf_tag)
    }
}
