/*
 * An invite seat of a video room (the male or the female guest seat): the invited member and, for the
 * female seat, the id of the video invite behind it.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.model.live.LiveMember;

import java.io.Serializable;

public class VideoInvite implements Serializable {
    public String video_invite_id;
    public LiveMember member;
}
