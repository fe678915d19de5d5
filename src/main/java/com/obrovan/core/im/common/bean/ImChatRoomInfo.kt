/*
 * A chat room as the IM service describes it.
 */
package com.obrovan.core.im.common.bean

data class ImChatRoomInfo(val roomId: String? = null, val creator: String? = null, val onlineUserCount: Int = 0)
