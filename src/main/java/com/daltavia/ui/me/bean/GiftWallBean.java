/*
 * One gift on a member's gift wall list (the gift wall dialog), read from JSON by Gson: the gift,
 * whether it is lit and how many were given, its tag, and the member who gave the most of it.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class GiftWallBean implements Serializable {
    public String gift_id;
    public String gift_name;
    public String gift_icon;
    public String gift_desc;
    public Boolean is_light_on;
    public Integer amount;
    public V2Member member;
}
