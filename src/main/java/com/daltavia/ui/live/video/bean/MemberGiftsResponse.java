/*
 * Server answer of GET v3/gifts/member_gift_list (getMemberGiftList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class MemberGiftsResponse implements Serializable {
    /** The member's top guard and how many guard them. */
    public MemberGiftBean guard;
    public Integer count;
}
