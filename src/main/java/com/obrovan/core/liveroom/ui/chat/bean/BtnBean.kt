/*
 * The button under a live chat message: its text, optional left/right icons, background, font colour
 * and what a tap does.
 */
package com.obrovan.core.liveroom.ui.chat.bean

class BtnBean(
    var content: String? = null,
    var leftDrawableRes: Int = 0,
    var rightDrawableRes: Int = 0,
    var bgRes: Int = 0,
    var fontColor: String? = null,
    var click: ((Any) -> Unit)? = null
) {
    /** The tap action, under the name the chat-message builders set it by. */
    var onClick: ((Any) -> Unit)?
        get() = click
        set(value) { click = value }
}
