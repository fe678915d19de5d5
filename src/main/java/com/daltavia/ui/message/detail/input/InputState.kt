/*
 * What the chat input shows under its text field: nothing, the keyboard, the emoji panel, the
 * voice panel, the extension menu, or a named panel of the screen's own.
 */
package com.daltavia.ui.message.detail.input

sealed class InputState {
    object Hidden : InputState()
    object Keyboard : InputState()
    object Emoji : InputState()
    object Voice : InputState()
    object ExtendPanel : InputState()
    data class Custom(val name: String, val show: Boolean) : InputState()
}
