/*
 * Hands a RelationshipCollector for the dialog to collect on viewModel.relationshipStatusFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class RelationshipLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.relationshipStatusFlow().collect(RelationshipCollector(dialog))
    }
}
