/*
 * EventBus event: the live chat list has new messages below the visible rows (true) or is at the
 * bottom again (false); NewMessageFragment shows or hides its button.
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventShowMessageBtn(val isShowBtn: Boolean?)
