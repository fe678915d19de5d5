/*
 * Server answer of POST v3/live/user_status_list_new (getUserLiveStatusList), GET v3/lives (getLives), GET v3/live/get_video_room_status (getVideoRoomStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LiveStatus implements Serializable {
    /** The kind of room a live member is in, as the server names it (its JSON name). */
    public enum SceneType {
        @com.google.gson.annotations.SerializedName("room")
        ROOM("room"),
        @com.google.gson.annotations.SerializedName("video_room")
        VIDEO_ROOM("video_room"),
        @com.google.gson.annotations.SerializedName("pk_room")
        PK_ROOM("pk_room"),
        @com.google.gson.annotations.SerializedName("pk_video_hall")
        PK_VIDEO_HALL("pk_video_hall"),
        @com.google.gson.annotations.SerializedName("party_room")
        PARTY_ROOM("party_room"),
        @com.google.gson.annotations.SerializedName("love_private_room")
        LOVE_PRIVATE_ROOM("love_private_room"),
        @com.google.gson.annotations.SerializedName("small_team")
        SMALL_TEAM("small_team"),
        @com.google.gson.annotations.SerializedName("video_room_on_mic")
        VIDEO_ROOM_ON_MIC("video_room_on_mic"),
        @com.google.gson.annotations.SerializedName("video_room_on_party")
        VIDEO_ROOM_ON_PARTY("video_room_on_party"),
        @com.google.gson.annotations.SerializedName("pk_room_on_mic")
        PK_ROOM_ON_MIC("pk_room_on_mic"),
        @com.google.gson.annotations.SerializedName("family_audio_room_three")
        FAMILY_AUDIO_ROOM_THREE("family_audio_room_three"),
        @com.google.gson.annotations.SerializedName("family_audio_room_six")
        FAMILY_AUDIO_ROOM_SIX("family_audio_room_six"),
        @com.google.gson.annotations.SerializedName("video_invite")
        VIDEO_INVITE("video_invite");

        public final String value;

        SceneType(String value) {
            this.value = value;
        }
    }

    public SceneType scene_type;
    public String scene_id;
    public String simple_desc;
    public boolean is_live;
    /** The kind of room, as the reports name it (the scene type's JSON name; null when unknown). */
    public String getLiveType() {
        return scene_type == null ? null : scene_type.value;
    }
    public Integer mode;
    public String recom_id;
    /** The member who is live (filled from the profile when the server leaves it out). */
    public String member_id;
    /** The live member's profile as the status list sends it (online state and the like). */
    public com.obrovan.data.account.bean.BaseMemberBean member;
    /** Full description of the room the member is in, shown as the live entry's label. */
    public String desc;

    /** Whether the live member is a friend of the current member. */
    public boolean is_friend_live;

    public boolean isFriendLive() {
        return is_friend_live;
    }

    /** The kind of room the member is live in, as the trackers report it; null when not in a room. */
    public String getRoomType() {
        return scene_type != null ? scene_type.value : null;
    }

    public Integer getMode() {
        return mode;
    }

    public boolean is_live() {
        return is_live;
    }

    public boolean isCurrentSceneType(SceneType type) {
        return type != null && type == scene_type;
    }

    /** True when the short description holds this text (e.g. "培训中" for a training session). */
    public boolean containsSimpleDesc(String text) {
        return simple_desc != null && text != null && simple_desc.contains(text);
    }
}
