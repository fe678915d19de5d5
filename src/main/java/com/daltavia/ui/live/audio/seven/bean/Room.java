/*
 * Server answer of GET /v3/video_room/love_room/one_to_one_rooms (getOneToOneRooms), GET v3/rooms/list (getRoomList), POST v3/rooms_new/{id}/switch (switchRoom) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import com.daltavia.model.live.LiveMember;

import java.io.Serializable;
import java.util.Map;

public class Room implements Serializable {
    /** The room's modes; the server names each by its constant's name, which value holds. */
    public enum Mode {
        COMMON, KTV, VIDEO, SEVEN_BLIND_DATE, SEVEN_PEOPLE_TRAIN;

        public final String value = name();
    }

    /** Recommendation id the room came with; sent along with gifts. */
    public String recom_id;
    /** The A/B experiment the room was recommended under, and the ms its first video frame took. */
    public String expId;
    public long first_frame_duration;
    /** How and from which entry the member came into the room (analytics). */
    public String enterRoomType;
    public String enterRoomUuid;
    public String room_id;
    /** The seven-person (angel) round the room is holding, for a make-friend-many room. */
    public Integer seven_angel_record_id;
    /** The room's mode as the server names it. */
    public String mode;
    /** The room's host, on seat "0". */
    public LiveMember presenter;
    public String chat_room_id;
    /** The guests on the stage, keyed by seat ("1" to "7"). */
    public Map<String, LiveMember> stage_members;
    /** The members on the room's video seats, keyed by seat. */
    public Map<String, LivingMember> living_members;

    /** The room's active (online) member count, as its header shows it. */
    public int active_num;
    /** Whether the guests' cameras and mics are on (1) or off (0), as the room's switches set them. */
    public int can_camera;
    public int can_speak;

    /** Whether the room is in mode [m]. */
    public boolean isCurrentMode(Mode m) {
        return m != null && m.value.equals(mode);
    }

    /** Whether the room shows its guests on video seats (the video mode). */
    public boolean isMoreVideoMode() {
        return isCurrentMode(Mode.VIDEO);
    }

    /** Whether the room is in KTV mode (its bottom box then offers the KTV and angel entries). */
    public boolean showKtvMode() {
        return Mode.KTV.value.equals(mode);
    }
}
