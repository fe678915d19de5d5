/*
 * A member as the v2 member lists return it (followers, recommends, invite waits, ...), read from JSON by the
 * Gson converter; LiveMember.convertToMember fills the basic fields.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class Member implements Serializable {
    public String member_id;
    public String nickname;
    public int sex;
    public int age;
    public String avatar_url;
    public boolean is_vip;
    public boolean is_matchmaker;
    /** The member's activity as the server sends it, handed on unread. */
    public Object activity;
}
