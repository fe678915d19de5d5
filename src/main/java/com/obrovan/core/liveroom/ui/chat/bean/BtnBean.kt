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
    var click: ((Any) -> Unit)? = null,
    /** The button's colour and corner radius as the enter-room buttons give them (the row draws bgRes). */
    val bgColor: String? = null,
    val bgRadius: Float = 0f,
    /** The icon left of the text (leftDrawableRes), as the sign-in buttons name it. */
    btnIcon: Int = 0
) {
    init {
        if (btnIcon != 0) leftDrawableRes = btnIcon
    }

    /** The tap action, under the name the chat-message builders set it by. */
    var onClick: ((Any) -> Unit)?
        get() = click
        set(value) { click = value }
}
