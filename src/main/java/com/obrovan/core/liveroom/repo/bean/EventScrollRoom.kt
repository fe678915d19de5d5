/*
 * EventBus event: turn swiping between rooms in the live container on (true) or off (false).
 */
package com.obrovan.core.liveroom.repo.bean

class EventScrollRoom(val scroll: Boolean)
