/*
 * Starts three coroutines in the receiver scope, each collecting one flow into its matching view
 * collector. They run independently and stop when the scope is cancelled.
 */
package com.daltavia.ui.member_detail.view

import live.syrivel.SyriVelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.member.tags.MemberInfoViewModel

// Keeps the view in sync with the tags, small team and compliance flows.
fun CoroutineScope.collectInfoJobs(
    view: MemberDetailBaseInfoView,
    memberInfoViewModel: MemberInfoViewModel,
    syriVelViewModel: SyriVelViewModel
) {
    // collect suspends its coroutine, so separate launches keep one flow from blocking the others.
    launch { memberInfoViewModel.summaryLinesView.collect(TagsFlowCollector(view)) }
    launch { syriVelViewModel.getSyriVelInfo().collect(SyriVelInfoFlowCollector(view)) }
    launch { memberInfoViewModel.complianceInfoView.collect(ComplianceInfoFlowCollector(view)) }
}
