/*
 * Server answer of the reception check for a new member: the video room the member is sent to.
 */
package com.daltavia.ui.login.bean

import com.daltavia.ui.live.video.bean.VideoRoom
import java.io.Serializable

class RegisterLiveReceptionBean : Serializable {
    var video_room_info: VideoRoom? = null
}
