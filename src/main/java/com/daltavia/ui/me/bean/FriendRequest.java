/*
 * Server answer of POST v3/video_blind_date/friend_requests (sendVideoBlindDateFriendRequest), POST v3/friend_requests (sendFriendRequest),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class FriendRequest implements Serializable {
    /** The conversation the request opened with the target. */
    public String conversation_id;
}
