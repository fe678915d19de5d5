/*
 * A matchmaker's invite to a video-room mic seat, carried by VideoRoomMsg: its id, the invite text
 * shown on the pop-up and the sex of the seat it offers.
 */
package com.daltavia.ui.live.video.bean;

import base.BaseModel;

public class VideoInviteMsg extends BaseModel {
   public String invite_id;
   public String message;
   public Integer inviteSex;
}
