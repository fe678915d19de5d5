/*
 * Server answer of GET v3/relations/bosom_friends_check (checkBosomFriends),
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.familyroom.base.bean;

import java.io.Serializable;

public class BindBosomFriendCheckBean implements Serializable {
    /** The member the check was made for. */
    public String target_id;
    /** 1 when the pair is already bound. */
    public Integer bind_status;

}
