/*
 * Server answer of GET v3/video_rooms/seven_recommend_pop (getSevenRecommendPop), POST v3/video_room/join (joinVideoRoom), POST /v3/video_rooms_new/ltv/jump (getLtvJump) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.model.live.LiveMember;

import java.io.Serializable;
import java.util.List;

public class VideoRoom implements Serializable {
    /** Recommendation id the room came with; sent along with gifts. */
    public String recom_id;
    /** How and from which entry the member came into the room (analytics). */
    public String enterRoomType;
    public String enterRoomUuid;
    /** A/B experiment id and the same-sex guest id the invite was recommended with (analytics). */
    public String expId;
    public String same_gender_id;
    /** Room mode code; the background config looks its button mode up by it. */
    public Integer mode;
    /** True for a private (invisible) room. */
    public boolean unvisible;
    /** 1 for an audio blind-date room. */
    public int audio_blind_date;
    /** 1 when the audience may speak on the audio mic. */
    public int audience_audio_mic_permission;
    /** Audio seats of the room's current mode: 3 meeting (party), 2 seven-mic, 1 five-mic, 0 none. */
    public int audio_mic_flag;

    public String room_id;
    /** RTC channel of the room and the token to join it. */
    public String channel_id;
    public String access_token;
    /** The room's title as the room list and events show it. */
    public String title;
    /** Seconds until the next seven-seat invite poll. */
    public Long next_ts;

    /** The members on the room's stage: the presenter, the male and female guests and the audio mics. */
    public LiveMember presenter;
    public LiveMember male;
    public LiveMember female;
    /** The member the room was recommended with (shown when the guest seat is empty). */
    public LiveMember member;

    /** A/B group of the invite pop-up layout this room is recommended with ("B", "C" or empty). */
    public String group;

    /** IM chat room of the video room (kick-out checks name it). */
    public String chat_room_id;
    /** The room's name as invite logs show it. */
    public String name;
    /** Recommendation score the invite pop-up reports back with its outcome. */
    public String score;
    /** RTC vendor of the room's stream and the recommended beauty preview stream (invite preview). */
    public String which;
    public String recom_beautiful;
    /** Seconds after which the room list that holds this room is stale; 0 leaves it to the local timer. */
    public long refresh_interval;

    /** The male and female seats the member is invited to, shown on the invite pop-up. */
    public VideoInvite invite_male;
    public VideoInvite invite_female;

    /** True for the family rooms (three-seat, locked, six-seat, family hall). */
    public boolean isFamilyRoom() {
        return mode != null && (mode == app.errors.RoomMode.FAMILY_THREE.value
                || mode == app.errors.RoomMode.FAMILY_THREE_LOCKED.value
                || mode == app.errors.RoomMode.FAMILY_SIX.value
                || mode == app.errors.RoomMode.FAMILY_HALL.value);
    }

    /** True while the room is live, i.e. a presenter holds it. */
    public boolean beLive() {
        return presenter != null;
    }

    public LiveMember getMale() {
        return male;
    }

    public LiveMember getFemale() {
        return female;
    }
    /** Audio seats keyed by seat index as text; audience audio seats the same (the container view model fills both). */
    public java.util.Map<String, com.daltavia.ui.me.bean.V2Member> audio_live_members;
    public java.util.Map<String, com.daltavia.ui.me.bean.V2Member> audience_audio_live_members;
    /** The room's mode code as the newer room service gives it, its numeric room id and live id as text. */
    public int newMode;
    public String new_room_id;
    public String liveId;
    public int brarinex_flag;
    /** Set on a room joined from the reception screen (not sent by the server). */
    public boolean isReception;
    /** The reception host's greeting shown when the room is joined for a reception. */
    public String reception_msg;
    /** Whether the member was already asked into this room. */
    public boolean requested;
    /** The reception list's answer: its experiment (1 video, 2 voice), the number of pages and this page's rooms. */
    public int exp_id;
    public Integer total;
    public java.util.List<VideoRoom> iterms;
    /** One entry per seat in seat order: the member key allowed to speak, empty for a locked seat. */
    public String[] can_speak;

    /** A/B experiment group of the room list card ("A" to "D"); it picks which labels the card shows. */
    public String exp;
    /** Card extras of the room list answer: distance, new/recent user notes and the room's role label. */
    public Extra extra = new Extra();
    /** Recommendation request ids of the list answer (analytics). */
    public String rid;
    public String request_id;
    /** 1 when the card recommends the matchmaker (the room's member) rather than an invited guest. */
    public int recommend_matchmaker;
    /** Refusal code and text the chat-to-mic answer may carry in its body (501000: cannot go on mic). */
    public int code;
    public String error;

    public static class Extra implements Serializable {
        public String distance;
        public String new_user;
        public String recent_user;
        public String role;
    }

    /** The presenter's member id, null without a presenter. */
    public String getPresenterId() {
        return presenter == null ? null : presenter.member_id;
    }

    /** Invite status of the room's guest seats; the cupid topics are asked for by it (online_status). */
    public int invite_status;

    public int getInviteStatus() {
        return invite_status;
    }

    public boolean isAudioBlindDate() {
        return audio_blind_date == 1;
    }
}
