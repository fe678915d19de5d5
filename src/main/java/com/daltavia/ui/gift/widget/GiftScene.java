/*
 * Scenes in which gifts are sent, each mapped to a string in value, a public field that can be
 * reassigned.
 */
package com.daltavia.ui.gift.widget;

public enum GiftScene {
    AUDIO("audio"),
    AUDIO_SEVEN("audio_seven"),
    AUDIO_SEVEN_BLIND_DATE("audio_seven_blind_date"),
    VIDEO("video"),
    PRIVATE_VIDEO("private_video"),
    CONVERSATION("conversation"),
    TEAM_CONVERSATION("team_conversation"),
    MEMBER("member"),
    SMALL_TEAM("small_team"),
    INTERACT_SCENE("interact_scene"),
    /**
     * A value does not always follow its constant's name: PARTY_ROOM maps to "video_party_room",
     * so compare value rather than a string built from name().
     */
    PARTY_ROOM("video_party_room"),
    CONVERSATION_CALL_GIFT("call_gift_test"),
    BOOST_GIFTS("boost_gifts"),
    MINE("mine"),
    PK_VIDEO_ROOM("pk_video_room"),
    PK_AUDIO_ROOM("pk_audio_room"),
    PK_VIDEO_HALL_ROOM("pk_video_hall_room"),
    FAMILY_ROOM_THREE("family_room_three"),
    FAMILY_ROOM_THREE_LOCKED("family_room_three_locked"),
    FAMILY_HALL_ROOM("family_hall_room"),
    UNION_HALL_ROOM("union_hall_room"),
    FAMILY_ROOM_SIX("family_room_six"),
    /**
     * DEFAULT maps to an empty string.
     */
    DEFAULT("");
    public String value;

    GiftScene(String value) {
        this.value = value;
    }
}
