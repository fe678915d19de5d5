/*
 * Extra exit-share models and a message-sync flag, reached through
 * ConfigurationAdded.more_configs.
 */
package com.daltavia.model.config

import base.BaseModel
import com.daltavia.ui.live.video.bean.VideoExitShareModel

class ConfigurationMore : BaseModel() {
    var app_exit: AppExitShareModel? = null

    var is_msg_sync_limit = false

    var video_live_exit: VideoExitShareModel? = null

}
