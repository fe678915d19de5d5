/*
 * Server answer of GET v3/relations/bosom_friends_pop (getBosomFriendsPop),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class BestFriendsAgreeBean implements Serializable {
}
