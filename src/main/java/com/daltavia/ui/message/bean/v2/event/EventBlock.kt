/*
 * Event-bus notice that the member is blocked from fast video (block true) or no longer (false).
 */
package com.daltavia.ui.message.bean.v2.event

class EventBlock(var block: Boolean = false)
