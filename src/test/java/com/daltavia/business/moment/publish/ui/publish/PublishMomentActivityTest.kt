/*
 * F19: an H5 topic page opens /moment/publish with the chosen topic (selected_topic); the router
 * injects it through PublishMomentActivityInjection and the publish page shows it. The route table
 * (AppRouterModule) serves the route and the injection entry.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltavia.feature.moment.common.bean.RecommendEntity
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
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
        val topic = RecommendEntity().apply { id = "t9"; name = "周末去哪" }

        Router.build("/moment/publish")
            .withParam("creat_moment_refer_page", "topic")
            .withParam("selected_topic", topic)
            .navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PublishMomentActivity::class.java, intent).setup().get()

        assertEquals("t9", activity.mRecommendEntity?.id)
        assertNull(activity.mShareTopicData)
        assertEquals("topic", activity.referTitle)
        assertEquals("#周末去哪", activity.findViewById<TextView>(R.id.publish_topic)!!.text.toString())
    }
}
