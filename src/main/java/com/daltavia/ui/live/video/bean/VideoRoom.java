/*
 * Server answer of GET v3/video_rooms/seven_recommend_pop (getSevenRecommendPop), POST v3/video_room/join (joinVideoRoom), POST /v3/video_rooms_new/ltv/jump (getLtvJump) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class VideoRoom implements Serializable {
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
    /** The room's title as the room list and events show it. */
    public String title;
    /** Seconds until the next seven-seat invite poll. */
    public Long next_ts;

    public boolean isAudioBlindDate() {
        return audio_blind_date == 1;
    }
}
