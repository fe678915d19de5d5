/*
 * Server answer of GET v3/members_new/{id}/ext (getMemberExtendInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.util.List;
import java.io.Serializable;

public class ExtendInfo implements Serializable {
    /** The sender as a chat message's extension carries them: account and profile, role and badges. */
    public String account;
    public String nickname;
    public String avatar;
    public int sex;
    public String type;
    public boolean is_admin;
    public String role;
    public MemberBrand brand;
    public Object noble;
    public List<Object> medal_list;
    public Object extend_brand;
    public Object extend_brand_v2;
    public int gravity_level;
    public List<Object> medals;
    public String bubble_background_url;
    /** The newcomer's relations with people in the room (enter-room messages). */
    public List<String> relations;
}
