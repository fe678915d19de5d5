/*
 * Hands a RelationshipCollector for the dialog to s on viewModel.relationshipStatusFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class RelationshipLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.relationshipStatusFlow().s(RelationshipCollector(dialog))
    }
}
