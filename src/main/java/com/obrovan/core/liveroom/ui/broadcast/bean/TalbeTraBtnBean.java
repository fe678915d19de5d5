/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.obrovan.core.liveroom.ui.broadcast.bean;

import base.BaseModel;

public class TalbeTraBtnBean extends BaseModel {
    /** 1: the button opens the box's room. */
    public int type;
    public String text;
    public String img;
}
