/*
 * Server answer of POST v3/relations/bosom_friends (updateBosomFriends), GET v3/relations/bosom_friends_gift (getBosomFriendsGift), GET v3/relations/bosom_friends_seat (getBosomFriendsSeat),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class BosomFriendsGiftBean implements Serializable {
}
