/*
 * The IM custom message of a live room under the name the chat-room code imports: the same message as
 * com.daltavia.model.live.custom.CustomMsg.
 */
package com.obrovan.core.liveroom.ui.chat.bean

typealias CustomMsg = com.daltavia.model.live.custom.CustomMsg
