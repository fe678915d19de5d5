/*
 * Posted on the EventBus when the presenter picks a cupid topic (TopicTool through CupidTopicDialog):
 * the room plays the topic animation of this type for these topic ids, once when noLoop is set.
 */
package com.daltavia.ui.live.video.bean

data class CupidTopicAnimEvent(
    val type: Int,
    val topicIds: List<String>,
    val noLoop: Boolean,
)
