/*
 * Server answer of GET v3/video_room/member/ext_info (getVideoRoomMemberExtInfo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ExtInfoBean implements Serializable {
    /** 0 when the answer holds the member's info. */
    public int code;
}
