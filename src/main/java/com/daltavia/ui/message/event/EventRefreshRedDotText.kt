/*
 * The text of the red dot on the messages tab's third tab; empty hides it.
 */
package com.daltavia.ui.message.event

class EventRefreshRedDotText(private val text: String?) {
    fun getText(): String? = text
}
