/*
 * A plain chat line: medals, the nickname and the text.
 */
package com.obrovan.core.liveroom.repo.bean

open class NormalChatRoomMsg : AbsChatRoomMsg()
