/*
 * An H5 topic page opens /moment/publish with the chosen topic (selected_topic); the router
 * injects it through PublishMomentActivityInjection and the publish page shows it. The route table
 * (AppRouterModule) serves the route and the injection entry. A friend picked in the friends sheet
 * is reminded when the moment is published with the topic.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.RecommendEntity
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

@RunWith(RobolectricTestRunner::class)
class PublishMomentActivityTest {

    @Test
    fun selectedTopicIsInjectedAndShown() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The topic is passed as an object parameter; its id and name are checked after injection.
        val topic = RecommendEntity().apply { id = "t9"; name = "周末去哪" }

        // Navigating from the application context makes Robolectric record the start request
        // rather than launch anything, and nextStartedActivity hands back that intent.
        Router.build("/moment/publish")
            .withParam("creat_moment_refer_page", "topic")
            .withParam("selected_topic", topic)
            .navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        // setup() runs create, start, postCreate, resume and visible on the activity built from
        // the routed intent.
        val activity = Robolectric.buildActivity(PublishMomentActivity::class.java, intent).setup().get()

        assertEquals("t9", activity.mRecommendEntity?.id)
        // With only selected_topic given, mShareTopicData stays null, and referTitle comes from
        // creat_moment_refer_page.
        assertNull(activity.mShareTopicData)
        assertEquals("topic", activity.referTitle)
        // The topic shows as its name with a leading #.
        assertEquals("#周末去哪", activity.findViewById<TextView>(R.id.publish_topic)!!.text.toString())
    }

    @Test
    fun momentIsPublishedWithTheTopicAndAPickedFriend() {
        val published = CopyOnWriteArrayList<String>()
        // This test starts its own server, because the class has no setUp.
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Matching uses the encoded path only, so query strings do not affect which branch
            // answers. The friends path returns one friend, m1, and each publish on /v3/moments
            // records its full path including the query.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/moments/friends" -> MockResponse().setBody("""{"member_list":[{"member":{"id":"m1","nickname":"小满"}}]}""")
                "/v3/moments" -> {
                    published += request.path!!
                    MockResponse().setBody("""{"moment_id":"mo1"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // This navigation omits creat_moment_refer_page and uses topic id 9, which the publish
            // query must carry as moment_tag_id.
            Router.build("/moment/publish").withParam("selected_topic", RecommendEntity().apply { id = "9"; name = "周末去哪" }).navigate(app)
            val page = Robolectric.buildActivity(PublishMomentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            page.requireViewById<EditText>(R.id.publish_content).setText("春天来了")

            page.requireViewById<TextView>(R.id.publish_friends).performClick()
            AnswersLanded.await()
            val sheet = page.supportFragmentManager.findFragmentByTag("SelectFriendsFragment")!!
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_friends_dialog_list)!!
            val deadline = System.currentTimeMillis() + 10_000
            // The friends list fills only after the friends request is answered, so the loop polls
            // the adapter's item count until it is non-zero or the deadline passes.
            while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                AnswersLanded.await()
                Thread.sleep(20)
            }
            // The list is measured and laid out by hand so that a view holder exists at position 0
            // for the click.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1200)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            sheet.requireView().findViewById<TextView>(R.id.tv_friends_dialog_submit)!!.performClick()
            // After submit, the page's selectedFriends map holds exactly m1.
            assertEquals(listOf("m1"), page.selectedFriends.keys.toList())

            page.requireViewById<TextView>(R.id.publish_submit).performClick()
            // Reuses the deadline from the friends wait, so both waits share one ten-second
            // budget.
            while (published.isEmpty() && System.currentTimeMillis() < deadline) {
                AnswersLanded.await()
                Thread.sleep(20)
            }
            // single() fails if the submit produced no publish or more than one.
            val path = published.single()
            // The query carries the friend as member_ids[] (encoded %5B%5D) and the topic id 9 as
            // moment_tag_id. The path serves as the failure message.
            assertTrue(path, path.contains("member_ids%5B%5D=m1") && path.contains("moment_tag_id=9"))
            AnswersLanded.await()
            // After publishing succeeds, the page is expected to be finishing.
            assertTrue(page.isFinishing)
        } finally {
            server.shutdown()
            AnswersLanded.await()
            NetworkService.config.reset()
            NetworkManager.resetData()
        }
    }
}
