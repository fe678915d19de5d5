/*
 * A fast-video event on the event bus: type 1 is an invite to a fast video, type 2 its cancel.
 */
package com.daltavia.ui.message.bean.v2.event

class EventFastVideo(var type: Int = 0)
