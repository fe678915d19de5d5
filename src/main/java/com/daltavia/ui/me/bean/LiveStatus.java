/*
 * Server answer of POST v3/live/user_status_list_new (getUserLiveStatusList), GET v3/lives (getLives), GET v3/live/get_video_room_status (getVideoRoomStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LiveStatus implements Serializable {
    /** The kind of room a live member is in, as the server names it. */
    public enum SceneType {
        ROOM("room"),
        VIDEO_ROOM("video_room"),
        PK_ROOM("pk_room"),
        PK_VIDEO_HALL("pk_video_hall"),
        PARTY_ROOM("party_room"),
        LOVE_PRIVATE_ROOM("love_private_room");

        public final String value;

        SceneType(String value) {
            this.value = value;
        }
    }

    public SceneType scene_type;
    public String scene_id;
    public String simple_desc;
    public boolean is_live;
    public Integer mode;
    public String recom_id;
}
