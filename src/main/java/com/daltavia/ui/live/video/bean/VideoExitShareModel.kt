/*
 * Remote exit-share settings shown when leaving a video live room (ConfigurationMore.video_live_exit).
 */
package com.daltavia.ui.live.video.bean

import base.BaseModel

class VideoExitShareModel : BaseModel()
