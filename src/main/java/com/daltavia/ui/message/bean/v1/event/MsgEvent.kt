/*
 * A chat message pushed to the app; content is the message as stored.
 */
package com.daltavia.ui.message.bean.v1.event

import com.obrovan.data.message.db.table.MessageEntity

class MsgEvent(val content: MessageEntity?)
