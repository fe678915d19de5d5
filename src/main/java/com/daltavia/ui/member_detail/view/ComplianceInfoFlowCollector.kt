/*
 * Hands each compliance info value collected from a flow to the view's setComplianceInfo, with no
 * filtering.
 */
package com.daltavia.ui.member_detail.view

import com.daltavia.ui.member_detail.model.ComplianceInfo
import kotlinx.coroutines.flow.FlowCollector

class ComplianceInfoFlowCollector(
    private val view: MemberDetailBaseInfoView
) : FlowCollector<ComplianceInfo?> {
    override suspend fun emit(value: ComplianceInfo?) {
        view.setComplianceInfo(value)
    }
}
