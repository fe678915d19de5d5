/*
 * Dismisses the dialog for each emitted string, but only while isDialogShowing() returns true; the
 * reason text is ignored.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleDismiss(value)
    }

    private suspend fun handleDismiss(reason: String) {
        if (dialog.isDialogShowing()) {
            dialog.dismiss()
        }
    }
}
