/*
 * Passes each emitted AliPayRepository directly to dialog.handlePermissionBtn; a null value is
 * forwarded too, not skipped.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector
import pay.AliPayRepository

class PermissionCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<AliPayRepository?> {

    override suspend fun emit(value: AliPayRepository?) {
        handlePermission(value)
    }

    private suspend fun handlePermission(repository: AliPayRepository?) {
        dialog.handlePermissionBtn(repository)
    }

}
