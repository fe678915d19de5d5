/*
 * EventBus event asking the chat screen of [conversationId] to open its gift panel (in [mode]'s
 * style when given).
 */
package com.daltavia.event

import com.daltavia.ui.gift.widget.GiftStyle

class EventOpenMessageQuadeLio(val conversationId: String?, val mode: GiftStyle? = null)
