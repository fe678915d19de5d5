/*
 * What the chat input asks its screen to do: pick or take a photo, open the greetings, the bubble
 * or background choice, the video/voice merge, or the gift panel.
 */
package com.daltavia.ui.message.detail.input

sealed class InputEvent {
    object PickImage : InputEvent()
    object TakePhoto : InputEvent()
    object MyGreeting : InputEvent()
    object ChatBubble : InputEvent()
    object Background : InputEvent()
    object VideoVoiceMerge : InputEvent()
    object GiftMessage : InputEvent()
}
