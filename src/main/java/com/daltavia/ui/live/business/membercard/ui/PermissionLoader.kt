/*
 * Hands a PermissionCollector for the dialog to collect on viewModel.permissionFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class PermissionLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.permissionFlow().collect(PermissionCollector(dialog))
    }
}
