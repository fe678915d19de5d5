/*
 * A live room as the room list (v3/video_rooms/slide, room_slide) and the room screen's saved state name it,
 * read from JSON by the Gson converter: legacy room id, new numeric room id and live id as text, mode as text,
 * the presenter, the CDN pull url, and the entry-tracking values the joiner copies in before the room opens.
 */
package com.daltavia.ui.live.base.model;

import app.errors.RoomMode;
import com.daltavia.ui.me.bean.V2Member;
import java.io.Serializable;

public class BaseLiveRoom implements Serializable {
    public String room_id;
    public String new_room_id;
    public String live_id;
    /** Room mode number as text (see app.errors.RoomMode). */
    public String mode;
    public String room_type;
    public String chat_room_id;
    public String pull_url;
    public V2Member member;
    /** True for a private (invisible) room. */
    public boolean unvisible;
    /** True when the switch leads into the private room. */
    public boolean toPrivate;
    public String recom_id;
    public String enterRoomUuid;
    public String enterRoomType;
    public Integer enterRoomIndex;
    /** The mode as a number, set by parseRoomMode. */
    public int roomMode;
    /** Ids of the male and female guests on the invite seats, and the room's request id. */
    public String maleId;
    public String femaleId;
    public String rid;
    /** Audio seats of the room's mode: 3 meeting, 2 seven-mic, 1 five-mic, 0 none. */
    public int audio_mic_flag;

    public void setRoom_id(String roomId) {
        room_id = roomId;
    }

    public boolean isPrivateLiveRoom() {
        return toPrivate || RoomMode.THREE_VIDEO_PRIVATE.toString().equals(mode)
                || RoomMode.THREE_AUDIO_PRIVATE.toString().equals(mode);
    }

    public boolean isThreeMeetingRoom() {
        return RoomMode.THREE_MEETING.toString().equals(mode);
    }

    /** Parses the text mode into roomMode (0 when absent or not a number) and returns it. */
    public int parseRoomMode() {
        int parsed = 0;
        if (mode != null) {
            try {
                parsed = Integer.parseInt(mode.trim());
            } catch (NumberFormatException ignored) {
                parsed = 0;
            }
        }
        roomMode = parsed;
        return parsed;
    }

    /** True for the three-person rooms, whose swipe list comes from the three-video slice. */
    public boolean isThreeLiveRoom() {
        return RoomMode.THREE_MEETING.toString().equals(mode)
                || RoomMode.THREE_VIDEO.toString().equals(mode)
                || RoomMode.THREE_VIDEO_PRIVATE.toString().equals(mode)
                || RoomMode.THREE_AUDIO_PRIVATE.toString().equals(mode)
                || RoomMode.THREE_5_MIC.toString().equals(mode)
                || RoomMode.THREE_7_MIC.toString().equals(mode);
    }
}
