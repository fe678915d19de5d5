/*
 * Event (EventBus): a web page asks whether the room's PK page may shrink to a float; data is the
 * page's request.
 */
package com.obrovan.core.liveroom.event

class EventCheckGaldeToFloat(val data: String?)
