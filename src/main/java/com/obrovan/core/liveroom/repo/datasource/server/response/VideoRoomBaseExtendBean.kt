/*
 * Extended state of a video room the server sends after entering: the online count and the mic
 * area's background theme.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

import java.io.Serializable

class VideoRoomBaseExtendBean : Serializable {
    var online_num: Int? = null
    var mic_style: BackgroundThemeBean? = null
}
