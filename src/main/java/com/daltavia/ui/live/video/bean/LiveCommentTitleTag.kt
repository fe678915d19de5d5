/*
 * Remote comment-title tag settings for live rooms (audience / common comments).
 */
package com.daltavia.ui.live.video.bean

import base.BaseModel

class LiveCommentTitleTag : BaseModel()
