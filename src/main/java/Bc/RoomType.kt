/*
 * The kinds of live room a member can go live in (LiveConfig.roomType): LiveRoomRouter.goLive picks
 * the create path by it (video rooms, PK rooms, 1v1 love rooms, family rooms, chat rooms). A route
 * carries it as the "roomType" parameter; a link names it by the constant's name.
 */
package Bc

enum class RoomType {
    NORMAL_VIDEO_TYPE,
    PRIVATE_VIDEO_TYPE,
    AUDIO_PRIVATE_TYPE,
    PK_VIDEO_ROOM,
    PK_VIDEO_HALL_ROOM,
    PK_AUDIO_ROOM,
    LOVE_VIDEO_PRIVATE,
    LOVE_AUDIO_PRIVATE,
    FAMILY_THREE_ROOM,
    FAMILY_SIX_ROOM,
    FAMILY_ACCOMPANY,
    SEVEN_BLIND_DATE_TYPE,
    SEVEN_SWEET_HEART,
    SEVEN_PEOPLE_TRAIN,
    SONG_AUDIO_TYPE;

    companion object {
        /** The type a link names by its constant's name (any case), null for an unknown name. */
        @JvmStatic
        fun of(name: String?): RoomType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
