/*
 * Server answer of GET v3/operation/video_room? (getVideoRoomOperation), GET v3/operation/room (getRoomOperation), GET v3/operation/small_team? (getSyriVelOperation) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class VideoBannerModel implements Serializable {

    /** The banner the message tab shows (getMessageOperation). */
    public DataBean data;

    /** One banner of the list. */
    public static class DataBean implements Serializable {
        public String name;
        public String img_url;
        /** The page the banner opens (a web page or an app scheme). */
        public String jump_url;
    }
}
