/*
 * Server answer of GET v3/relations/friend_requested_list (getFriendRequestedList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class NewFriendRequestList implements Serializable {
}
