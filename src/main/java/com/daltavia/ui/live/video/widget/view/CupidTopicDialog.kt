/*
 * The presenter's chat-topic pop-up (TopicTool): the title "聊天话题" over the topics of the last
 * CupidTopic answer, one row each. Tapping a topic hands its animation type, id and no-loop flag to
 * the callback given with the topics and closes the pop-up.
 */
package com.daltavia.ui.live.video.widget.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.ui.live.video.bean.CupidTopic
import density.DensityUtils

class CupidTopicDialog(context: Context) : Dialog(context) {

    /** One row per topic, filled by refreshTopic. */
    val topicList: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = DensityUtils.dp(16)
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "聊天话题"; textSize = 17f; gravity = Gravity.CENTER })
            addView(topicList)
        }
        setContentView(body, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Shows the topics of [cupidTopic] (none when it is null); a tap plays the topic through [onTopicAnim]. */
    fun refreshTopic(cupidTopic: CupidTopic?, onTopicAnim: (type: String, topicIds: List<String>, noLoop: Boolean) -> Unit) {
        topicList.removeAllViews()
        cupidTopic?.topics.orEmpty().forEach { topic ->
            topicList.addView(TextView(context).apply {
                text = topic.content
                textSize = 15f
                setPadding(0, DensityUtils.dp(10), 0, DensityUtils.dp(10))
                setOnClickListener {
                    onTopicAnim(topic.type ?: "0", listOfNotNull(topic.id), topic.no_loop == 1)
                    dismiss()
                }
            })
        }
    }
}
