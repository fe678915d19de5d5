/*
 * Server answer of GET v3/video_room/member/ext_info (getVideoRoomMemberExtInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ExtInfoBean implements Serializable {
    /** 0 when the answer holds the member's info. */
    public int code;
}
