/*
 * Server answer of GET v3/grow_up_v2/intimacy (getFriendshipLevels),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.love_video.bean;

import java.io.Serializable;

public class FriendshipBean implements Serializable {
}
