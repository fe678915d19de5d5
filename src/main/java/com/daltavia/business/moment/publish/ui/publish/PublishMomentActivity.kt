/*
 * The moment publish screen (route /moment/publish). The router injects its parameters through
 * PublishMomentActivityInjection: picture / video paths, material ids, type, the chosen topic
 * (selected_topic), a topic shared back from a topic page (share_topic_data), the theme, the
 * referring page, the Meishe flag and whether the picture picker opens at once. The chosen topic,
 * else the shared one, else the theme, is shown under the text box.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import me.daltavia.R
import router.Router

class PublishMomentActivity : AppCompatActivity() {
    var mPicturePath: String? = null
    var mVideoPath: String? = null
    var resIds: Map<String, String>? = null
    var mType: String? = null
    var mRecommendEntity: RecommendEntity? = null
    var mShareTopicData: RecommendEntity? = null
    var mMomentTheme: MomentTheme? = null
    var referTitle: String? = null
    var hasMeishe: Boolean = false
    var mOpenPictures: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.moment_publish_activity)
        showTopic()
    }

    /** The topic line: the chosen topic, else the shared one, else the theme title; hidden when none. */
    fun topicText(): String? =
        (mRecommendEntity ?: mShareTopicData)?.name ?: mMomentTheme?.title

    private fun showTopic() {
        val topic = topicText()
        val view = findViewById<TextView>(R.id.publish_topic) ?: return
        view.apply {
            text = topic?.let { "#$it" }
            visibility = if (topic.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
