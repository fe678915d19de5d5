/*
 * Returns conversation.copy with inActivity derived from whether its activityId is in the fixed
 * list. For example, with ids ["a","b"], activityId "b" gives 1 and "c" gives 0.
 */
package com.daltavia.ui.message.fragment

import com.daltavia.ui.message.bean.ConversationUIBean

class ActivityIdFilterJob(private val activityIds: List<String>) {
    suspend fun filter(
        conversation: ConversationUIBean,
    ): ConversationUIBean {
        // 1 when the conversation's activity id is one of the given ids, else 0
        return conversation.copy(inActivity = if (activityIds.contains(conversation.activityId)) {
            1
        } else {
            0
        })

    }
}
