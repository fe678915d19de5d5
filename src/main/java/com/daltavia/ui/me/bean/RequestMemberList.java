/*
 * Server answer of GET v3/relations/followeds (getFollowedMembers), GET v3/relations/followeds_new (getFollowedsList), GET v3/relations/friends (getFriends) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestMemberList implements Serializable {
    /** One page of the members, each with its live state (the say-hi list's rows). */
    public ArrayList<LikedMeMember> member_list;
}
