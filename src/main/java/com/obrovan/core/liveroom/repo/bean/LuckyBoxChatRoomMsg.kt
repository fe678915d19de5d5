/*
 * A lucky-box gift line: the box sent and the gift it opened into.
 */
package com.obrovan.core.liveroom.repo.bean

class LuckyBoxChatRoomMsg : GiftChatRoomMsg()
