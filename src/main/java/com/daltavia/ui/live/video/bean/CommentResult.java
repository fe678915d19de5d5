/*
 * Server answer of POST v3/video_invites/{id}/comment (commentVideoInvite), POST v3/viewshow/subscribecomm (subscribeComment), POST v3/video_room/love_room/comment_1v1 (commentLoveRoom),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CommentResult implements Serializable {
}
