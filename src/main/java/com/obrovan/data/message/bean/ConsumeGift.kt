/*
 * The gift of a gift-sending message's record, under the name the chat's message list reads it:
 * the record's own gift class (GiftConsumeRecord.ConsumeGift).
 */
package com.obrovan.data.message.bean

typealias ConsumeGift = com.daltavia.ui.gift.bean.GiftConsumeRecord.ConsumeGift
