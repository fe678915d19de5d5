/*
 * A picture (or a big emoji) sent into the chat: its url.
 */
package com.obrovan.core.liveroom.repo.bean

class ImageMsg : NormalChatRoomMsg() {
    var url: String? = null
    var isEmoji: Boolean = false
}
