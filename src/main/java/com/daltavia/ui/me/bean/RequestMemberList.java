/*
 * Server answer of GET v3/relations/followeds (getFollowedMembers), GET v3/relations/followeds_new (getFollowedsList), GET v3/relations/friends (getFriends) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RequestMemberList implements Serializable {
}
