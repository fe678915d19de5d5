/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.ui.live.video.bean.VideoRoom;
import base.BaseModel;

public class VideoRoomMsg extends BaseModel {
   /** The video room this message wraps; CustomMsg.getVideoRoom reads it. */
   public VideoRoom videoRoom;
}
