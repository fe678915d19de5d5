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

   /** The invite itself (id, text, sex of the invited seat) for a matchmaker's room invite. */
   public VideoInviteMsg videoInviteMsg;

   /** True when the invite comes with a trial (experience) card for the private room. */
   public boolean is_trial_card;

   /** True for a system (recommend) invite rather than a matchmaker's own. */
   public boolean system;

   /** Kind of matchmaker invite (see CupidInviteType). */
   public String push_request_type;

   /** True when the invite answers a gift the member returned. */
   public boolean isGiftReturnInvite;

   /** 1 when the member had asked for this mic seat, so the invite answers that request. */
   public int request_status;

   public boolean requested() {
      return request_status == 1;
   }

   /** The matchmaker invite kinds of push_request_type. */
   public enum CupidInviteType {
      HOOK_CUPID_INVITE("hook_cupid_invite"),
      WHITE_CUPID_INVITE("white_cupid_invite");

      public final String value;

      CupidInviteType(String value) {
         this.value = value;
      }
   }
}
