/*
 * Server answer of GET v3/relations/bosom_friends_unlock_seat_pop (getBosomUnlockSeatPop),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.base.bean;

import java.io.Serializable;

public class FriendsFullDialogInfo implements Serializable {
}
