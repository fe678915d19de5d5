/*
 * Asks the live room's chat to open its text input, filled with text (an "@nickname " mention, or
 * empty from the room's chat field).
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventShowEditText(val text: String?)
