/*
 * Someone greeted the member; the main screen shows a bubble over the messages tab that opens
 * this conversation.
 */
package com.daltavia.ui.message.event

class EventLikeMeBubble(val conversationId: String?)
