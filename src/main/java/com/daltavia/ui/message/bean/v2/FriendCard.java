/*
 * Server answer of GET v3/chats/friend_cards (getFriendCards),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean.v2;

import java.io.Serializable;

public class FriendCard implements Serializable {
    /** The member's friend cards left. */
    private int count;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
