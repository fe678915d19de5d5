/*
 * Server answer of GET v3/relations/bosom_friends_unlock_seat_pop (getBosomUnlockSeatPop),
 * read from JSON by the Gson converter: the friends-full prompt's title and text, the unlock
 * button's text and the roses that unlocking one more seat costs.
 */
package com.daltavia.ui.live.base.bean;

import java.io.Serializable;

public class FriendsFullDialogInfo implements Serializable {
    public String title;
    public String content;
    public String button_text;
    public int rose_count;
}
