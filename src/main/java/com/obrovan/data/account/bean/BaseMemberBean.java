/*
 * The fields every member record shares: the account's own record (CurrentMember) and other
 * members' profiles (V2Member) extend it, and mappers copy these into message and room types.
 */
package com.obrovan.data.account.bean;

import java.io.Serializable;

public class BaseMemberBean implements Serializable {
    public String id;
    /** Set to 1 while the member is chosen in a picker (the moment friends picker), else 0. */
    public int member_rank;
    public String member_id;
    public String nickname;
    /** 0 = male, 1 = female. */
    public int sex;
    public int age;
    public String avatar_url;
    public boolean vip;
    /** 1 while the member is online. */
    public int online;
    /** The member's room roles: matchmaker, ace matchmaker, matchmaker teacher. */
    public boolean is_matchmaker;
    public boolean is_trump;
    public boolean is_teach;
    public String location;
    /** The province id of the member's location. */
    public Integer location_id;
    public String birthday;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatarUrl) {
        this.avatar_url = avatarUrl;
    }

    public boolean isMale() {
        return sex == 0;
    }

    public boolean isFemale() {
        return sex == 1;
    }
}
