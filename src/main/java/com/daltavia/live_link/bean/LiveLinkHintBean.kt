/*
 * What the live-link hint dialog shows: the member's own avatar beside the recommended room's, and
 * the room type it is tracked under.
 */
package com.daltavia.live_link.bean

import java.io.Serializable

data class LiveLinkHintBean(
    val selfAvatar: String?,
    val recommendAvatar: String?,
    val roomType: String,
) : Serializable
