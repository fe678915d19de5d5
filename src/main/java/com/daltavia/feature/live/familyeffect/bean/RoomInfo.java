/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.feature.live.familyeffect.bean;

import base.BaseModel;

public class RoomInfo extends BaseModel {
    public String room_id;
    public String live_id;
    public Integer mode;
}
