/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.group.model;

import base.BaseModel;

public class RoleEnterMessage extends BaseModel {
    /** The member entering, and their gravity level (20 and up plays the role entry effect). */
    public com.daltavia.ui.me.bean.V2Member member;
    public Integer gravity_level;
    /** The member's attraction rank in the room (rank 0: none) and its name. */
    public SpecialEffect special_effect;

    public static class SpecialEffect extends BaseModel {
        public Integer rank;
        public String rank_name;
    }
}
