/*
 * Decides what a click on the follow button does, based on the view's current relation to the
 * member. NONE or FOLLOWED sends a follow request through the view. Any other relation either
 * opens the avatar gift panel or cancels the follow. Nothing happens while mCurrentRelation is
 * null.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.event.EventGiftsPanel
import com.daltavia.ui.member_detail.LiveRoomPageFilter
import me.daltavia.R

class FollowButtonClickListener(
    private val view: MiYouMemberDetailBaseInfoVestView,
    private val member: V2Member,
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        val relation = view.mCurrentRelation
        if (relation != null) {
            when {
                relation.checkRelation(RelationshipStatus.Relation.NONE) || relation.checkRelation(
                    RelationshipStatus.Relation.FOLLOWED
                ) -> {
                    view.postFollow(
                        member,
                        view.view?.let { with(view) { it.textFollow } },
                        LiveRoomPageFilter.isLivePage(view.comeFrom)
                    )
                }

                else -> {
                    // The garland branch is picked by comparing the follow label's shown text with
                    // the send_garland string, so it is checked before FOLLOW. If the label view
                    // is missing, the comparison is false and a FOLLOW relation goes to
                    // cancelFollow.
                    if (view.view?.let { with(view) { it.textFollow } }?.text?.toString() == view.resources.getString(R.string.send_garland)) {
                        EventBusManager.post(EventGiftsPanel(GiftStyle.AVATAR))
                        view.trackClickEvent("赠送花环")
                    } else if (relation.checkRelation(RelationshipStatus.Relation.FOLLOW)) {
                        view.cancelFollow(member)
                    }
                }
            }
        }
    }
}
