/*
 * The room kinds message and room tracking reports name.
 */
package report

enum class LiveRoomType { VIDEO_ROOM, AUDIO_ROOM, SMALL_TEAM, PK_ROOM }
