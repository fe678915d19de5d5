/*
 * Shows the dialog's progress bar when true is emitted and hides it when false is emitted, so the
 * bar follows the latest value.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleProgress(value)
    }

    private suspend fun handleProgress(showProgress: Boolean) {
        if (showProgress) {
            dialog.binding.progressBar.show()
        } else {
            dialog.binding.progressBar.hide()
        }
    }
}
