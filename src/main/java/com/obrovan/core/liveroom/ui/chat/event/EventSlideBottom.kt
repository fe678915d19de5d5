/*
 * EventBus event: scroll the live chat list to its last message (posted by the new-message button).
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventSlideBottom(val isSlide: Boolean)
