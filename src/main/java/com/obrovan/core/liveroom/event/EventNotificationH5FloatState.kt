/*
 * Event (EventBus): the room tells its web page whether the PK float shows; data names the page
 * function that gets the state.
 */
package com.obrovan.core.liveroom.event

class EventNotificationH5FloatState(val data: Any?, val showFloat: Boolean)
