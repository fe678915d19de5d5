/*
 * Server answer of GET /v3/video_rooms_new/exclusive_room: the exclusive room ("hut") of a live room.
 */
package com.obrovan.core.liveroom.repo.datasource.hut.bean

import java.io.Serializable

open class LiveHutBean : Serializable {
    var room_id: String? = null
    var title: String? = null
    var count_down: Long = 0
}
