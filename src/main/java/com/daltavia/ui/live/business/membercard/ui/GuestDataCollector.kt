/*
 * Forwards every ExtInfoBean received through emit straight to the dialog's setGuestData, without
 * filtering or transforming it.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.live.video.bean.ExtInfoBean

class GuestDataCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<ExtInfoBean> {

    override suspend fun emit(value: ExtInfoBean) {
        handleGuestData(value)
    }

    private suspend fun handleGuestData(bean: ExtInfoBean) {
        dialog.setGuestData(bean)
    }
}
