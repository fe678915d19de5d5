/*
 * Decides what a tap on the member detail follow button does, based on the view's current relation
 * and the button's label. Taps within one second of the last one are dropped, and a tap before any
 * relation is known does nothing.
 */
package com.daltavia.ui.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.event.EventGiftsPanel
import com.daltavia.ui.member_detail.ComeFromUtil
import me.daltavia.R

class FollowButtonClickListener(
    private val view: MemberDetailBaseInfoView,
    private val targetMember: V2Member
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View) {
        val relationship = view.mCurrentRelation ?: return
        // Branch order matters. A NONE or FOLLOWED relation follows the member. Otherwise the
        // send-lover label is checked before FOLLOW, so a button showing that text opens the gifts
        // panel instead of cancelling the follow.
        if (relationship.checkRelation(RelationshipStatus.Relation.NONE) ||
            relationship.checkRelation(RelationshipStatus.Relation.FOLLOWED)
        ) {
            // The third argument tells postFollow whether the view was opened from a live page.
            view.postFollow(
                targetMember,
                view.binding.tvFollow,
                ComeFromUtil.isLivePage(view.comeFrom)
            )
        } else if (view.binding.tvFollow?.text?.toString() == view.resources.getString(R.string.daltavia_btn_send_lover)) {
            // The button currently offers sending a garland instead of unfollowing
            EventBusManager.post(EventGiftsPanel(GiftStyle.AVATAR))
            view.trackClickEvent("赠送花环")
        } else if (relationship.checkRelation(RelationshipStatus.Relation.FOLLOW)) {
            view.cancelFollow(targetMember)
        }
    }
}
