/*
 * What a member-detail page does for the clicks of its base-info view: the team badge (onClick /
 * onSingleTeamClick), the matchmaker info, the follow button (with the relation it shows) and an
 * unfollow that went through. Each page handles only the clicks it offers.
 */
package com.daltavia.ui.member_detail.view

import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member

interface MemberDetailClickListener {
    fun onClick() {}

    fun onSingleTeamClick() {}

    fun onCupidInfoClick() {}

    fun onFollowClick(member: V2Member, relation: RelationshipStatus, buttonText: String) {}

    fun postCancelFollow(member: V2Member) {}
}
