/*
 * Asks the chat's sender (SendMsgViewModel.onReceive) over the event bus to send a text: a hobby
 * question's answer (action SEND_MESSAGE, with the question message and the answer's index) or a
 * chat assistant's suggestion (action CHAT_ASSISTANT).
 */
package com.daltavia.ui.message.detail.send

import com.obrovan.data.message.db.table.MessageEntity

class SendMsgShadowEvent(
    var mAction: String? = null,
    var mText: String? = null,
    var mMessage: MessageEntity? = null,
    var mIndex: Int? = null,
)
