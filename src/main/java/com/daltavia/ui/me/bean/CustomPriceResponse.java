/*
 * Server answer of GET v3/video_room/love_room/get_member_price (getLoveRoomMemberPrice),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class CustomPriceResponse implements Serializable {
    /** The member's current prices: roses a message costs, audio and video 1v1 per minute. */
    public int msg_rose_count;
    public int a_1v1_price;
    public int v_1v1_price;
    /** Whether the member may choose the message price / the 1v1 prices, and the choices. */
    public boolean is_show_msg_price;
    public boolean is_show_1v1_price;
    public List<Integer> msg_rose_count_list;
    public List<Integer> a_1v1_price_list;
    public List<Integer> v_1v1_price_list;
    /** The pricing rule text shown under the settings. */
    public String android_rule;
}
