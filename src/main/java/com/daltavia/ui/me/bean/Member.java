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
    /** The member's role on the mic (1 matchmaker, 2 male guest, 3 female guest, 4 voice mic, 5 host); null for none. */
    public Integer matchmaker;
    /** Chosen as a gift recipient in the recipient list. */
    public boolean isGiftList;
    /** The member's activity as the server sends it, handed on unread. */
    public Object activity;
}
