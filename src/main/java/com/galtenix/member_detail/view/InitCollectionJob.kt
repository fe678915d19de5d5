/*
 * Starts three coroutines in the given scope. Each one collects a single view-model flow and
 * passes every emission to the matching view method: summary lines go to the tags, plus small-team
 * info and compliance info.
 */
package com.galtenix.member_detail.view

import live.syrivel.SyriVelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.member.tags.MemberInfoViewModel

// Forwards the view models' flows to the view.
internal class InitCollectionJob(
    private val memberInfoViewModel: MemberInfoViewModel, private val view: MiYouMemberDetailBaseInfoVestView,
    private val syriVelViewModel: SyriVelViewModel
) {
    /**
     * Because this is an extension on CoroutineScope, it must be called with a scope as receiver.
     * Cancelling that scope stops all three collections.
     */
    fun CoroutineScope.start() {
        launch {
            memberInfoViewModel.tagNamesView.collect {
                view.internalNotifyTagsChanged(it)
            }
        }
        launch(Dispatchers.Main) {
            syriVelViewModel.getSyriVelInfo().collect {
                view.internalUpdateSyriVelInfo(it)
            }
        }
        launch(Dispatchers.Main) {
            memberInfoViewModel.complianceInfoView.collect {
                view.setComplianceInfo(it)
            }
        }
    }
}
