/*
 * Asks to add a picture from the room chat (an emoji) to the member's collected emojis.
 */
package com.obrovan.core.liveroom.ui.chat.event

data class EventCollectEmoji(val url: String)
