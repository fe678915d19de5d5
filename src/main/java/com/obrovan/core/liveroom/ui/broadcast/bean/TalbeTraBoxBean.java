/*
 * The treasure box a world broadcast points at: the room (and its live and mode) where the box can
 * be claimed. Filled by Gson from the message JSON or built by the repositories.
 */
package com.obrovan.core.liveroom.ui.broadcast.bean;

import base.BaseModel;

public class TalbeTraBoxBean extends BaseModel {
    public String room_id;
    public String live_id;
    public int mode;
}
