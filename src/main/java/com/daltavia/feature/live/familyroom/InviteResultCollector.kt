/*
 * Reacts to invite results with a single shared instance. A toast appears only for true, so null
 * and false stay silent. The repository's invite-finished hook runs for every value.
 */
package com.daltavia.feature.live.familyroom

import com.obrovan.core.common.utils.showToast
import com.daltavia.feature.live.familymanage.AliPayRepository
import kotlinx.coroutines.flow.FlowCollector

object InviteResultCollector : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        handleInviteResult(value)
    }

    private suspend fun handleInviteResult(success: Boolean?) {
        if (success == true) {
            showToast("邀请成功")
        }
        AliPayRepository.onInviteFinished()
    }

}
