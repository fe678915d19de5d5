/*
 * Defines an event model that carries one boolean flag.
 */
package com.daltavia.ui.live.video.events

import com.daltavia.event.EventBaseModel

/**
 * The flag is true unless the caller passes false.
 */
class EventIntercept(val interceptEvent: Boolean = true) : EventBaseModel()
