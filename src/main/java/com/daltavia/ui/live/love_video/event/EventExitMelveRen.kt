/*
 * EventBus event: the 1v1 call screen closed; source names the screen that closed it.
 */
package com.daltavia.ui.live.love_video.event

class EventExitMelveRen(val source: String?)
