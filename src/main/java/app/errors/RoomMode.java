/*
 * The kinds of live room the server names by a number (the "mode" / "live_mode" of a room). Callers read the
 * number as value, code or mode (all the same), and compare room modes held as strings through toString().
 * The PK numbers are the ones the server gives PK rooms (110 video, 111 audio, 113 video hall, as the follow
 * list, the pinned conversation row and the PK launch channels read them); the others are this build's own.
 */
package app.errors;

public enum RoomMode {
    THREE_MEETING(0),
    THREE_VIDEO_PRIVATE(1),
    THREE_AUDIO_PRIVATE(2),
    THREE_VIDEO(3),
    THREE_5_MIC(4),
    THREE_7_MIC(5),
    LOVE_VIDEO_MODE(6),
    LOVE_VIDEO_PRIVATE(7),
    LOVE_AUDIO_MODE(8),
    LOVE_AUDIO_PRIVATE(9),
    LOVE_BRARINEX_PRIVATE(10),
    FAMILY_THREE(11),
    FAMILY_THREE_LOCKED(12),
    FAMILY_SIX(13),
    FAMILY_HALL(14),
    UNION_HALL(15),
    PK_AUDIO(111),
    PK_VIDEO(110),
    PK_VIDEO_HALL(113),
    MODE_3_ROOM(19);

    public final int value;
    public final int code;
    public final int mode;

    RoomMode(int value) {
        this.value = value;
        this.code = value;
        this.mode = value;
    }

    /** The mode's value, as the room chat compares it with a room's liveMode. */
    public int modeValue() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public int getMode() {
        return value;
    }

    public int getCode() {
        return value;
    }

    public int value() {
        return value;
    }

    /** The mode number as text, as rooms that keep their mode as a string compare it. */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
