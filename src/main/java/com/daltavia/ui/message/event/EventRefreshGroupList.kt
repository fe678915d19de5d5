/*
 * Posted on the event bus when the member's group (small team) list must be loaded again.
 */
package com.daltavia.ui.message.event

data class EventRefreshGroupList(val refresh: Boolean)
