/*
 * An invitation to a video room's mic as a push carries it (JSON): the room, who invited and the
 * chat with that member.
 */
package com.daltavia.ui.live.base.model

import java.io.Serializable

class InviteToMicPushBean : Serializable {
    var room_id: String? = null
    var sender_id: String? = null
    var chat_id: String? = null
}
