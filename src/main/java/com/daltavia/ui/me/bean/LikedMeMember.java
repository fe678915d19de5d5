/*
 * Server answer of GET v3/chats/video_blind_date (getVideoBlindDateChats), GET v3/chats/recent_visitor (getRecentVisitors), GET v3/chats/recent_visitor (getRecentVisitorsPage),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LikedMeMember implements Serializable {
    /** How many times this member visited lately (visitor records). */
    public int recent_count;
    /** The member who liked or visited. */
    public V2Member member;
    /** The member's live state; is_live when the member is in a room now. */
    public LiveStatus live_status;
    /** When the like or visit happened, as the server words it. */
    public String created_at;
    public String recom_id;
    public String visitor_recom_id;
    /** The recommendation strategy that showed the visitor, sent with tracking events. */
    public String exp_id;
}
