/*
 * Routes the view model's intimacy sort guide flags into a new IntimacySortCollector while
 * collection runs.
 */
package com.daltavia.ui.message.fragment

internal class IntimacySortCollectJob(private val fragment: FriendsConversationFragment) {

    suspend fun collect() {
        fragment.viewModel.intimacySortGuideShown.collect(IntimacySortCollector(fragment))
    }
}
