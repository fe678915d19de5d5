/*
 * Tells a home tab ("home", "moment", "msg", ...) that its configured title may have changed.
 */
package com.daltavia.ui.home.event

class EventUiConfigTab(private val tag: String) {
    fun getTag(): String = tag
}
