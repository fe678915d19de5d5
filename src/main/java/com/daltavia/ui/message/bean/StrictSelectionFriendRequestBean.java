/*
 * Server answer of POST v3/members/video_private_friend_request (sendPrivateFriendRequest),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class StrictSelectionFriendRequestBean implements Serializable {
}
