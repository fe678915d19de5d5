/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.feature.live.familyeffect.bean;

import base.BaseModel;

public class FloatingInfo extends BaseModel {
    public Integer type;
    public String background_url;
    public String jump_icon;
    public String name;
}
