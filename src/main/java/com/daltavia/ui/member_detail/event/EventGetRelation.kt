/*
 * The relation to the viewed member, as loaded for the detail screen: the relationship status, the
 * follow button's text, and whether it came from a live room (then the button shows text only).
 */
package com.daltavia.ui.member_detail.event

import com.daltavia.ui.me.bean.RelationshipStatus

class EventGetRelation(
    val relationship: RelationshipStatus?,
    val buttonText: String? = null,
    val isFromLive: Boolean = false,
)
