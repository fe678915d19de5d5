/*
 * Server answer of GET v3/video_room/love_room/get_live_member_price (getLiveMemberPrice),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class QueryCustomPriceResponse implements Serializable {
    /** Roses per minute of a one-to-one video call with the member. */
    public int v_1v1_price;
    /** Roses per minute of a one-to-one audio call. */
    public int a_1v1_price;
    /** Roses per chat message. */
    public int msg_rose_count;

    /**
     * The line the match screen shows for a call of [bizType] (1 video, 2 audio): its price per
     * minute; null when the call is free or the type unknown.
     */
    public String getIncomeDesc(int bizType) {
        int price = bizType == 1 ? v_1v1_price : bizType == 2 ? a_1v1_price : 0;
        return price > 0 ? price + "玫瑰/分钟" : null;
    }
}
