/*
 * Control message inviting this member to join the room's group; the room hands it on as JSON
 * (ApplyAndInviteViewModel.joinInviteFlow), with the IM body it came in.
 */
package com.obrovan.core.liveroom.repo.bean

class JoinGroupInviteMsg : AbsControlMsg("JOIN_GROUP_INVITE")
