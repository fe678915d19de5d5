/*
 * Server answer of GET v3/video_rooms/seven_recommend_pop (getSevenRecommendPop), POST v3/video_room/join (joinVideoRoom), POST /v3/video_rooms_new/ltv/jump (getLtvJump) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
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
    public List<LiveMember> audio_live_members;

    /** The presenter's member id, null without a presenter. */
    public String getPresenterId() {
        return presenter == null ? null : presenter.member_id;
    }

    public boolean isAudioBlindDate() {
        return audio_blind_date == 1;
    }
}
