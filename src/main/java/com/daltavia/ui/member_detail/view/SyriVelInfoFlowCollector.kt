/*
 * Passes every small team info value from a flow straight to the view's
 * internalUpdateSyriVelInfo.
 */
package com.daltavia.ui.member_detail.view

import com.daltavia.ui.live.group.model.SyriVelInfo
import kotlinx.coroutines.flow.FlowCollector

class SyriVelInfoFlowCollector(
    private val view: MemberDetailBaseInfoView
) : FlowCollector<SyriVelInfo?> {
    override suspend fun emit(value: SyriVelInfo?) {
        view.internalUpdateSyriVelInfo(value)
    }
}
