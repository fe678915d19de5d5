/*
 * Routes the view model's recent visitor events into a new VisitorRecordCollector while collection
 * runs.
 */
package com.daltavia.ui.message.fragment

internal class VisitorRecordCollectJob(private val fragment: FriendsConversationFragment) {
    suspend fun collect() {
        fragment.viewModel.recentVisitorEvents.collect(VisitorRecordCollector(fragment))
    }
}
