/*
 * Logs each intimacy sort guide flag. For a true flag, it posts an IntimacySortEvent through
 * EventBusManager.
 */
package com.daltavia.ui.message.fragment

import com.daltavia.ui.message.MessageModule
import com.daltavia.event.EventBusManager
import intimacy.IntimacySortEvent
import kotlinx.coroutines.flow.FlowCollector

internal class IntimacySortCollector(
    private val fragment: FriendsConversationFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectIntimacySort(value)
    }

    private suspend fun collectIntimacySort(it: Boolean) {
        MessageModule.logger.i(fragment.TAG, "intimacy_sort -> initDataCollect :: intimacySortGuide = $it")
        // Each true received posts a new event, while a false flag is only logged.
        if (it) {
            EventBusManager.post(IntimacySortEvent())
        }
    }
}
