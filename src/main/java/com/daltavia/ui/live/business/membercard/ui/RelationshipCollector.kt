/*
 * For each RelationshipStatus passed to emit, updates the dialog's follow button first and then
 * calls setRelationshipStatus with the same value.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.me.bean.RelationshipStatus

class RelationshipCollector(private val dialog: LiveMemberCardDialog) :
    FlowCollector<RelationshipStatus> {

    override suspend fun emit(value: RelationshipStatus) {
        handleRelationshipStatus(value)
    }

    private suspend fun handleRelationshipStatus(status: RelationshipStatus) {
        dialog.apply {
            setFollowButton(status)
            setRelationshipStatus(status)
        }
    }
}
