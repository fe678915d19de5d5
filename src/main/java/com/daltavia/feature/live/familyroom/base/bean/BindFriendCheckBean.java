/*
 * Server answer of GET v3/relations/friend_check (checkFriendRelation),
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.familyroom.base.bean;

import java.io.Serializable;

public class BindFriendCheckBean implements Serializable {
    /** The member the check was made for. */
    public String target_id;
    /** 1 when already friends, 2 when the friend request needs no greeting first. */
    public Integer is_friend;

}
