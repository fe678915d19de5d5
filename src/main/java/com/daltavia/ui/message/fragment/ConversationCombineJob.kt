/*
 * Maps the conversations (PagingData.map) with a lambda that applies an ActivityIdFilterJob built from
 * activityIds, and returns the mapped data.
 */
package com.daltavia.ui.message.fragment

import androidx.paging.PagingData
import androidx.paging.map
import com.daltavia.ui.message.bean.ConversationUIBean

class ConversationCombineJob {
    suspend operator fun invoke(
        conversations: PagingData<ConversationUIBean>,
        activityIds: List<String>,
    ): PagingData<ConversationUIBean> {
        return conversations.map { ActivityIdFilterJob(activityIds).filter(it) }
    }
}
