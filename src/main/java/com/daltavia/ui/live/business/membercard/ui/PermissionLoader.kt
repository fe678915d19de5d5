/*
 * Hands a PermissionCollector for the dialog to collect on viewModel.permissionFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class PermissionLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.permissionFlow().collect(PermissionCollector(dialog))
    }
}
