/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.video.bean;

import base.BaseModel;

public class SevenInviteMessage extends BaseModel {
    /** The room the member is invited onto a seat of. */
    public com.daltavia.ui.live.audio.seven.bean.Room room;
    /** The invite's id (room_invite_id) its answer names. */
    public String id;
}
