/*
 * Names each page that a gift panel can be opened from by a fixed string in pageName, which cannot
 * be reassigned.
 */
package com.daltavia.ui.gift.widget;

public enum GiftPageSource {
    LIVE_ROOM("page_live_love_room"),
    CONVERSATION("conversation_detail"),
    VIDEO_ROOM("page_live_video_room"),
    PK_VIDEO_ROOM("page_pk_live_video_room"),
    PK_AUDIO_ROOM("page_pk_live_audio_room"),
    PK_VIDEO_HALL_ROOM("page_pk_live_video_hall_room"),
    FAMILY_ROOM_THREE("page_family_room_three"),
    FAMILY_ROOM_THREE_LOCKED("page_family_room_three_locked"),
    FAMILY_ROOM_SIX("page_family_room_six"),
    FAMILY_HALL_ROOM("page_family_hall_room"),
    UNION_HALL_ROOM("page_union_hall_room"),
    TEAM_CONVERSATION("page_team_conversations"),
    SMALL_TEAM("small_team_room"),
    MY_FOLLOW("my_follow"),
    MINE("mine"),
    /**
     * NONE has an empty pageName, unlike every other constant.
     */
    NONE("");

    public final String pageName;

    GiftPageSource(String pageName) {
        this.pageName = pageName;
    }
}
