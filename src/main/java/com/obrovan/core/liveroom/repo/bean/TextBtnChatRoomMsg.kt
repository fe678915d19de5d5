/*
 * A system line made of coloured text segments (text to colour, in order) or HTML, with an optional
 * button, corner icons and a tap action.
 */
package com.obrovan.core.liveroom.repo.bean

class TextBtnChatRoomMsg : AbsChatRoomMsg() {
    var contentMap: Map<String, String>? = null
    var onClick: ((Any) -> Unit)? = null
    var btnLeftTopResId: Int = 0
    var btnRightBottomResId: Int = 0
}
