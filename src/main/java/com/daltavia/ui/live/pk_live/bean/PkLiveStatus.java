/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.pk_live.bean;

import base.BaseModel;

public class PkLiveStatus extends BaseModel {
    /** 1 while a PK battle runs, else 0. */
    public int status;
    /** The two sides' scores: this room's and the opposing room's. */
    public long score;
    public long target_score;
}
