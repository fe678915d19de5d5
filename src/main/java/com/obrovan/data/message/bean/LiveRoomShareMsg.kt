/*
 * A shared live room as a share push carries it (JSON): the room, who shared it and its anchor.
 */
package com.obrovan.data.message.bean

import java.io.Serializable

class LiveRoomShareMsg : Serializable {
    var room_id: String? = null
    var live_id: String? = null
    var member_id: String? = null
    var anchor_id: String? = null
}
