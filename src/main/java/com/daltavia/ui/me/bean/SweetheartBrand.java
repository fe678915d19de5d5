/*
 * A member's sweetheart (CP partner) as the member API returns it with the profile.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class SweetheartBrand implements Serializable {
    public String member_id;
    public String nickname;
    public String avatar;
}
