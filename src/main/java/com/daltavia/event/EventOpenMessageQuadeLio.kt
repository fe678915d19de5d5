/*
 * EventBus event asking the chat screen of [conversationId] to open its gift panel.
 */
package com.daltavia.event

class EventOpenMessageQuadeLio(val conversationId: String?)
