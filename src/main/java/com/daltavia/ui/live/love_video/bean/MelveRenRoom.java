/*
 * Server answer of POST v3/video_room/love_room/brarinex/operation (operateLoveRoomBrarinex),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.love_video.bean;

import com.obrovan.data.live.bean.AbsLiveRoom;
import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;
import java.util.List;

public class MelveRenRoom extends AbsLiveRoom implements Serializable {

    /** A failed answer's result code and error text (a room without room_id). */
    public int code;
    public String error;
    /** The IM chat room of the call (its messages: gifts, rose balance, room updates). */
    public String chat_room_id;
    /** The recommendation experiment the room was offered under (tracked on entry). */
    public String expId;

    /** Which RTC vendor serves the room ("1" Agora, else the other engine) and its channel. */
    public static class RtcServer implements Serializable {
        public String which;
        public Boolean enable_base_rtc;
        public String channel_id;
        public String access_token;
        /** Where the call's mixed stream is pushed. */
        public String push_url;
    }

    public String room_id;
    /** Id of the current live session; empty once the call has ended. */
    public String live_id;
    /** RTC channel of the call. */
    public String channel_id;
    /** Room mode, one of LoveVideoMode's values (audio, video, private_audio, private_video). */
    public String mode;
    /** True for a private (one-to-one) love call. */
    public boolean is_private;
    /** The host (matchmaker) who opened the room. */
    public V2Member member;
    /** Members on stage. */
    public List<V2Member> live_members;
    /** Recommendation id and entry info the room was opened with (analytics). */
    public String recom_id;
    public String enterRoomType;
    public String enterRoomUuid;
    public RtcServer rtc_server;
    /** True when the room uses the new stage frame, which shows no consume line under the stage. */
    public boolean useNewFrameBool;

    public String getMode() {
        return mode;
    }

    /** The RTC live mode the call runs in (a one-to-one video call). */
    public Integer getLiveMode() {
        return rtc.support.LiveMode.VIDEO_CALL.getValue();
    }
}
