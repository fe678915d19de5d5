/*
 * EventBus notice that the match room's own member went on (true) or off (false) a live link.
 */
package com.obrovan.core.liveroom.event

data class LiveLinkStateBean(val isOnLiveLink: Boolean)
