/*
 * EventBus event of a gift sent to the small team (single team): msg is the text the chat screen
 * toasts for it.
 */
package com.daltavia.feature.live.singleteam.bean.event

class EventSendSingleTeamGift(val msg: String? = null)
