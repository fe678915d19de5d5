/*
 * Server answer of GET v3/video_room/love_room/get_live_member_price (getLiveMemberPrice),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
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
}
