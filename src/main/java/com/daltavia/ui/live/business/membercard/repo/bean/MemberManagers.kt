/*
 * Server answer of POST v3/video_room_base/new_live_room/manager: the ids among the checked
 * members that manage the room.
 */
package com.daltavia.ui.live.business.membercard.repo.bean

class MemberManagers {
    var manager_ids: List<Long>? = null
}
