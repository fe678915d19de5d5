/*
 * A member's crystal box (bosom-friend gifts waiting to be opened): how many gifts wait, the friend
 * type, whether the gift is free, and the gift itself. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.ui.gift.bean.Gift;

import java.io.Serializable;

public class CrystalBoxBean implements Serializable {
    public int untreated_gift_count;
    public int friend_type_id;
    public int is_free_gift;
    public Gift gift;
}
