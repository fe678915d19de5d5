/*
 * The mode a 1v1 love room is opened in when a member goes live in one: the private video mode, or
 * the open video mode otherwise (POST v3/video_room/love_room/private/open takes it as text).
 */
package fs

object RoomMode {
    @JvmStatic
    fun getPrivateValue(): String = app.errors.RoomMode.LOVE_VIDEO_PRIVATE.toString()

    @JvmStatic
    fun getDefaultValue(): String = app.errors.RoomMode.LOVE_VIDEO_MODE.toString()
}
