/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.obrovan.core.common.bean.live;

import base.BaseModel;

public class BreakTheRoleMsg extends BaseModel {
    /** The notice shown over the member's picture. */
    public String msg;
    /** How long the picture stays covered, in milliseconds. */
    public Long ban_peroid;
    /** The image that covers the picture. */
    public String ban_img;
    /** True shows the member's avatar on the cover. */
    public Boolean use_avatar;
}
