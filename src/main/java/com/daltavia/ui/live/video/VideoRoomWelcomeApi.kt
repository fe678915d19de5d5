/*
 * Declares the welcome_people request, sending type, target_id, cupid_id and room_id under those
 * keys and returning a payload-free ResponseBaseBean wrapped in sa_2.
 */
package com.daltavia.ui.live.video

import com.obrovan.core.common.api.ResponseBaseBean
import rD.sa_2
import uD.sb_2
import uD.sd_2
import uD.sn_2

interface VideoRoomWelcomeApi {

    @sd_2
    @sn_2("v3/video_rooms/welcome_people")
    fun welcomePeople(
        @sb_2("type") type: Int,
        @sb_2("target_id") target_id: String,
        @sb_2("cupid_id") cupid: String,
        @sb_2("room_id") roomId: String
    ): sa_2<ResponseBaseBean<Unit>>
}
