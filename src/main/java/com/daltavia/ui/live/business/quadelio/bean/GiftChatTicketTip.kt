/*
 * The chat-ticket tip the gift panel shows for a gift (server answer of the chat-ticket tip request).
 */
package com.daltavia.ui.live.business.quadelio.bean

class GiftChatTicketTip
