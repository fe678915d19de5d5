/*
 * Passes the conversations to sc with a lambda that applies an ActivityIdFilterJob built from
 * activityIds, and returns sc's result.
 */
package com.daltavia.ui.message.fragment

import S1.sao
import S1.sc
import com.daltavia.ui.message.bean.ConversationUIBean

class ConversationCombineJob {
    suspend operator fun invoke(
        conversations: sao<ConversationUIBean>,
        activityIds: List<String>,
    ): sao<ConversationUIBean> {
        return conversations.sc { ActivityIdFilterJob(activityIds).filter(it) }
    }
}
