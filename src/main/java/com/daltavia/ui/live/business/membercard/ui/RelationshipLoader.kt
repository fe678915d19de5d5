/*
 * Hands a RelationshipCollector for the dialog to collect on viewModel.relationshipStatusFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class RelationshipLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.relationshipStatusFlow().collect(RelationshipCollector(dialog))
    }
}
