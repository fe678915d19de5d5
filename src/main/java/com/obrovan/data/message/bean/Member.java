/*
 * A member as message beans carry it (sender of a gift or message), with the profile fields that
 * MemberMapper copies from account and stored members.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Member implements Serializable {
    public String id;
    public String nickname;
    public int sex;
    public int age;
    public String avatar_url;
    public int avatar_status;
    public boolean vip;
    public int online;
    public String location;
    public String nameplate;
    public boolean is_friend;
    public boolean avatar_open;
    public String birthday;
    public String noble_name;
    public int relation_define;
    public int happy_take;

    public String getAvatar_url() { return avatar_url; }

    public void setAvatar_url(String url) { avatar_url = url; }

    public void set_happy_take(int value) { happy_take = value; }

    public int avatarStatus() { return avatar_status; }

    /** sex 1 is female. */
    public boolean isFemale() { return sex == 1; }
}
