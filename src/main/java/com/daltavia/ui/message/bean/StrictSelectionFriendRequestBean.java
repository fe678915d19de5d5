/*
 * Server answer of POST v3/members/video_private_friend_request (sendPrivateFriendRequest),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class StrictSelectionFriendRequestBean implements Serializable {
}
