/*
 * The IM server's answer to joining a chat room: a status_code of null or 0 lets the member in, any
 * other code is the refusal that MsgRepository.joinRoom hands to its callback.
 */
package com.obrovan.base.miim.im.bean

class ZyIMChatRoomConfig {
    var status_code: Int? = null
}
