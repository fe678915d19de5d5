/*
 * Server answer of GET v3/relations/count (getFriendsCount),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class FriendsCountBean implements Serializable {
    /** The counts as display text: members I follow, friends, followers, visitors. */
    public String follow_str;
    public String friend_str;
    public String followed_str;
    public String visitor_str;
    /** New followers since the badge was last cleared ("0" for none). */
    public String followed_new;
}
