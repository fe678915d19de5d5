/*
 * Event (EventBus): the live class ended; classTags are its tags.
 */
package com.obrovan.core.liveroom.event

class EventFinishClass(val classTags: List<String>?)
