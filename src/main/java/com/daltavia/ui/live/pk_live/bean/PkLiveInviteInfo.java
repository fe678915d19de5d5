/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.pk_live.bean;

import base.BaseModel;

public class PkLiveInviteInfo extends BaseModel {
    /** The invite's text (it names 视频 for a video mic) and the roses the mic costs. */
    public String content;
    public Integer rose_count;
}
