/*
 * Passes each emitted AliPayRepository directly to dialog.handlePermissionBtn; a null value is
 * forwarded too, not skipped.
 */
package com.daltavia.ui.live.business.membercard.ui

import HB.sh_2
import pay.AliPayRepository

class PermissionCollector(private val dialog: LiveMemberCardDialog) : sh_2<AliPayRepository?> {

    override suspend fun emit(value: AliPayRepository?) {
        handlePermission(value)
    }

    private suspend fun handlePermission(repository: AliPayRepository?) {
        dialog.handlePermissionBtn(repository)
    }

}
