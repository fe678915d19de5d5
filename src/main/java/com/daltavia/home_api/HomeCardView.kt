/*
 * The screen that hosts the member swipe cards: card clicks are handed back to it for the member
 * detail, live room and gift pages.
 */
package com.daltavia.home_api

import com.daltavia.home_common.bean.CardMember

interface HomeCardView {

    fun jumpMemberDetail(member: CardMember)

    fun jumpRoomWithStatus(member: CardMember)

    fun jumpGiftsPage(targetId: String)
}
