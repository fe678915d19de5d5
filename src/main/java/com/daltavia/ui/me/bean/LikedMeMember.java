/*
 * Server answer of GET v3/chats/video_blind_date (getVideoBlindDateChats), GET v3/chats/recent_visitor (getRecentVisitors), GET v3/chats/recent_visitor (getRecentVisitorsPage),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LikedMeMember implements Serializable {
    /** How many times this member visited lately (visitor records). */
    public int recent_count;
}
