/*
 * A system line with the sender's avatar, text or HTML and an optional button.
 */
package com.obrovan.core.liveroom.repo.bean

class AvatarTextBtnChatRoomMsg : AbsChatRoomMsg()
