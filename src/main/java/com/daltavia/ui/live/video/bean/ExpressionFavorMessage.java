/*
 * Server answer of GET v3/video_invites/{id}/gift_info (getVideoInviteGiftInfo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ExpressionFavorMessage implements Serializable {
}
