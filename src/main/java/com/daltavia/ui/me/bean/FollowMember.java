/*
 * Server answer of GET v3/relations/blocks (getBlockedMembers), GET v3/relations/friends/search (searchFriends), GET v3/relations/friend_requested_list,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class FollowMember implements Serializable {
    // read by the new-friends list (RelationshipAdapter / NewFriendAdapter)
    public V2Member member;
    public boolean is_follow;
    public long request_timestamp;
    /** Unread messages of the follow conversation row (cleared when the row is opened). */
    public int unread_count;

    public V2Member getMember() {
        return member;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
