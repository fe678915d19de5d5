/*
 * Server answer of GET v3/video_invites/{id}/gift_info (getVideoInviteGiftInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ExpressionFavorMessage implements Serializable {
}
