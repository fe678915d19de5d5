/*
 * Posted on the event bus by the H5 game deep link: which game to open and where the link came from.
 */
package com.obrovan.core.liveroom.event

data class EventOpenGame(val gameType: Int, val source: String)
