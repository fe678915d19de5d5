/*
 * Server answer of GET v3/relations/friend_requested_list (getFriendRequestedList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import com.daltavia.ui.me.bean.FollowMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewFriendRequestList implements Serializable {
    private int unread_count;
    private List<FollowMember> member_list = new ArrayList<>();

    public int getUnread_count() { return unread_count; }

    public void setUnread_count(int unread_count) { this.unread_count = unread_count; }

    public List<FollowMember> getMember_list() { return member_list != null ? member_list : new ArrayList<>(); }
}
