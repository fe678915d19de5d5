/*
 * Posted when a family (CP) room closes; the room lists drop the card of roomId.
 */
package com.obrovan.core.liveroom.event

class EventFamilyRoomClose(val roomId: String)
