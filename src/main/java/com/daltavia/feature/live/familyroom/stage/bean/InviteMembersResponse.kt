/*
 * One entry of GET v3/video_rooms/family_live_room/audience_members (FamilyStageApi
 * .fetchAudienceMembers): an audience member the host can invite to a seat.
 */
package com.daltavia.feature.live.familyroom.stage.bean

import app.stage.InviteStatus
import com.daltavia.ui.me.bean.V2Member

data class InviteMembersResponse(val member: V2Member? = null, val status: InviteStatus = InviteStatus.INVITE)
