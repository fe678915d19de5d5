/*
 * Model holding three nullable string settings, each defaulting to an empty string.
 */
package com.daltavia.ui.matchmaker.bean

import base.BaseModel

/**
 *  liveRoomName 名称配置
 */
class LiveRoomNameConfig : BaseModel() {

    var pk_video: String? = ""
    var pk_video_hall: String? = ""
    var pk_audio: String? = ""
}
