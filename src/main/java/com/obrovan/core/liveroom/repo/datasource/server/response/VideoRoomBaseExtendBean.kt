/*
 * Extended state of a video room the server sends after entering: the online count and the mic
 * area's background theme, and the guest area's background effects.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

import java.io.Serializable

class VideoRoomBaseExtendBean : Serializable {
    var online_num: Int? = null
    /** When the room's flow-card effect ends (seconds). */
    var flow_expire: Long? = null
    var mic_style: BackgroundThemeBean? = null
    /** Background effects bought for the guest area; the first one applies while its expire_at is above zero. */
    var bg_resource: List<BgResource>? = null
    /** The room's members by id, with their extension data (the room view model's member map). */
    var members_map: HashMap<String, RoomExtMemberBean>? = null

    class BgResource : Serializable {
        var url: String? = null
        var expire_at: Long? = null
    }
}
