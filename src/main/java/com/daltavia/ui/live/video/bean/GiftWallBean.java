/*
 * One place on a member's gift wall in a video room, read from JSON by Gson: the gift and the
 * member who gave the most of it.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class GiftWallBean implements Serializable {
    public Gift gift;
    public V2Member member;
}
