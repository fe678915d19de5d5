/*
 * Server answer of the reception check for a new member: the video room the member is sent to, and
 * how the reception screen looks (the new A/B layout or the family one, its background, button
 * text and the waiting preview's seconds).
 */
package com.daltavia.ui.login.bean

import com.daltavia.ui.live.video.bean.VideoRoom
import java.io.Serializable

class RegisterLiveReceptionBean : Serializable {
    var video_room_info: VideoRoom? = null
    var isNewAb: Boolean = false
    var isFamilyReception: Boolean = false
    var new_group: String? = null
    var bg_url: String? = null
    var button_msg: String? = null
    var seconds: Int? = null

    /** The new A/B reception layout is offered. */
    fun isNewReception(): Boolean = isNewAb
}
