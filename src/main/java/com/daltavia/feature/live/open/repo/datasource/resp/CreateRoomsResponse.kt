/*
 * GET v3/video_room_base/new_live_room/permission: the rooms the member may open.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

import java.io.Serializable

class CreateRoomsResponse : Serializable {
    var room_list: List<CreateRoomType>? = null
}
