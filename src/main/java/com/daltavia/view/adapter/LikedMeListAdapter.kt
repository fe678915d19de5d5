/*
 * The liked-me / visitor list adapter's contract with its screen: the listener told of a row tap
 * (after the row opened the member or the room) and of a tap on a member's VIP icon. The vest
 * builds' list (com.galtenix.msg.LikedMeAdapter) implements IVisitorAdapter with it.
 */
package com.daltavia.view.adapter

import com.daltavia.ui.me.bean.LikedMeMember

class LikedMeListAdapter private constructor() {

    interface LikedMeListAdapterItemClick {
        fun onLikedMeListAdapterItemClick(likedMeMember: LikedMeMember)

        fun onClickVipIcon(likedMeMember: LikedMeMember)
    }
}
