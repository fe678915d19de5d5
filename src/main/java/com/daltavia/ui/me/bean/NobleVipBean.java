/*
 * The noble-VIP privilege of a live member (member_privilege): its level and badge.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class NobleVipBean implements Serializable {
    public int level;
    public String name;
    public String icon_url;
    public String expire_at;
}
