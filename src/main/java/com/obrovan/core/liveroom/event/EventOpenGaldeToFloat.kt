/*
 * Event (EventBus): show (or, with an empty url, close) the room's PK page as a float.
 */
package com.obrovan.core.liveroom.event

class EventOpenGaldeToFloat(val url: String?, val show: Boolean)
