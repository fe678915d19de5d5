/*
 * A base RelationshipAdapter listener that leaves the start, end and relation-click callbacks
 * empty, so subclasses override only what they need.
 */
package com.daltavia.ui.friend

import relation.RelationshipAdapter

abstract class FriendActionListener: RelationshipAdapter.Listener {
    override fun onStart() {
        // no-op
    }

    override fun onEnd() {
        // no-op
    }

    override fun onRelationClick(relationshipId: String, position: Int) {
        // no-op
    }
}
