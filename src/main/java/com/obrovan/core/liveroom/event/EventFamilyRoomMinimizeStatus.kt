/*
 * Posted when the family room is minimised to its floating window (true) or brought back (false).
 */
package com.obrovan.core.liveroom.event

class EventFamilyRoomMinimizeStatus @JvmOverloads constructor(val minimize: Boolean = false)
