/*
 * Body of POST v3/video_room_base/new_live_room/manager (MemberApi.checkManagers): the room and
 * the members to check.
 */
package com.daltavia.ui.live.business.membercard.repo.bean

class ManagersCheck {
    var room_id: Long? = null
    var target_list: List<Long>? = null
}
