/*
 * A stored conversation row (with its member attached as user) seen as the Conversation the chat
 * screens hold.
 */
package com.daltavia.ui.message.bean.v2

import com.obrovan.data.message.db.table.ConversationEntity
import conversation.Conversation

class V2ConversationBeanAdapter(entity: ConversationEntity?) : Conversation(entity)
