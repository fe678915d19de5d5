/*
 * Server answer of GET v3/moments/friend_latest (getFriendLatestMoment),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class MomentFriend implements Serializable {
    /** The id of the newest moment of the member's friends (null or 0 when there is none). */
    public Long latest_id;
}
