/*
 * Decides what the follow button does, based on the outer view's current relation. The choices are
 * to follow, to open the avatar gift panel, or to cancel a follow. It reads the relation, the
 * follow label and the page origin from the outer view, then calls back into that view to act.
 */
package com.galtenix.member_detail.view

import android.view.View
import android.widget.TextView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.LiveRoomPageFilter
import com.daltavia.ui.member_detail.event.EventGiftsPanel
import me.daltavia.R

internal class QianYuFollowButtonClickListener(private val outerView: QianYuMemberDetailBaseInfoVestView, private val targetMember: V2Member) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(view: View?) {
        // While the relation is still null, a click does nothing.
        val currentRelation: RelationshipStatus? = outerView.mCurrentRelation
        if (currentRelation != null) {
            val relation: RelationshipStatus = currentRelation
            val checkRelation: Boolean = relation.checkRelation(RelationshipStatus.Relation.NONE)
            // Both NONE and FOLLOWED lead to postFollow, which is told whether the visitor came
            // from a live page.
            if (checkRelation || relation.checkRelation(RelationshipStatus.Relation.FOLLOWED)) {
                val textFollow: TextView? = outerView.view?.let { outerView.getTextFollow(it) }
                outerView.postFollow(targetMember, textFollow, LiveRoomPageFilter.isLivePage(outerView.comeFrom))
            } else {
                val text = outerView.view?.let { outerView.getTextFollow(it) }?.text?.toString()
                // The button label, not the relation, selects the gift path. If the label matches
                // the garland string, an avatar gift panel event goes out on the event bus and the
                // click is tracked.
                if (text == outerView.resources.getString(R.string.follow_send_garland)) {
                    EventBusManager.post(EventGiftsPanel(GiftStyle.AVATAR))
                    outerView.trackClickEvent("赠送花环")
                } else if (relation.checkRelation(RelationshipStatus.Relation.FOLLOW)) {
                    outerView.cancelFollow(targetMember)
                }
            }
        }
    }

}
