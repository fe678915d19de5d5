/*
 * Server answer of POST v3/video_room_base/new_live_room/room_info (getNewLiveRoomInfo),
 * read from JSON by the Gson converter.
 */
package com.obrovan.data.live.datasource.server.response;

import java.io.Serializable;
import java.util.List;

public class OpenLiveResponse implements Serializable {

    /** The room's RTC channel: channel id, access token, CDN pull url and the video encoding. */
    public static class RtcServer implements Serializable {
        public String channel_id;
        public String access_token;
        public String pull_url;
        public int frame_rate;
        public int width;
        public int height;
        public int bitrate;
        /** The RTC vendor code (RtcService.getInstance's "which") and whether the base RTC layer runs. */
        public int which;
        public boolean use_base_rtc;

        public boolean isUseBaseRtc() {
            return use_base_rtc;
        }
    }

    /** Ids of the same room in the old video-room API. */
    public static class Compatible implements Serializable {
        public String video_room_id;
    }

    public int mode;
    public int live_mode;
    public long room_id;
    public long live_id;
    /** "free" when no live is going on in the room; anything else when it is live. */
    public String status;
    public String chat_room_id;
    public String topic;
    public boolean unvisible;
    /** Whether the room's video runs with the beauty effects (the PK room's answer names it so too). */
    public boolean beauty_switch;
    public boolean is_manager;
    public RtcServer rtc_server;
    /** The room's KTV (singing) channel, when the room has one. */
    public String ktv_channel_id;
    public Compatible compatible;
    public RoomMemberBean owner_member;
    public List<RoomMemberBean> live_members;
    /** The rooms this room is linked with (PK / union hall), with their RTC channels. */
    public Connect connect;
    public BubblesDetail bubbles_detail;

    public static class Connect implements Serializable {
        public List<LiveConnectInfo> rtc_server;
    }
}
