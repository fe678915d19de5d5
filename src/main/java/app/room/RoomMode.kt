/*
 * Modes of a 1v1 love call as its screens pass them around (the room mode text of the app's room
 * modes): video or audio, the mode a call started from a chat opens in, and the camera switch's
 * two states with their icon and label.
 */
package app.room

import me.daltavia.R

object RoomMode {
    /** The audio love-call mode, as rooms carry it in their mode field. */
    @JvmField
    val AUDIO: String = app.errors.RoomMode.LOVE_AUDIO_MODE.toString()

    @JvmStatic
    fun videoMode(): String = app.errors.RoomMode.LOVE_VIDEO_MODE.toString()

    @JvmStatic
    fun audioMode(): String = app.errors.RoomMode.LOVE_AUDIO_MODE.toString()

    /** The mode of a 1v1 call's check (v3/video_room_base/check), as the chat's call buttons name it. */
    @JvmStatic
    fun audio(): String = audioMode()

    @JvmStatic
    fun video(): String = videoMode()

    /** True for the video modes, the open one and the private one. */
    @JvmStatic
    fun isVideo(mode: String?): Boolean =
        mode == videoMode() || mode == app.errors.RoomMode.LOVE_VIDEO_PRIVATE.toString()

    /** The mode a 1v1 call started from a chat opens in: video. */
    @JvmStatic
    fun currentMode(): String = videoMode()

    enum class CameraControlState(private val icon: Int, private val label: Int) {
        CAMERA_OPEN(R.drawable.love_video_camera_open, R.string.love_video_camera_open),
        CAMERA_CLOSE(R.drawable.love_video_camera_close, R.string.love_video_camera_close);

        fun iconRes(): Int = icon

        fun labelRes(): Int = label

        /** The label's text. */
        fun label(): String = com.obrovan.core.common.utils.AppContextHolder.getAppContext().getString(label)
    }

    /** The toggle that shows or hides the partner's camera on this device only. */
    enum class OtherCameraControlState(private val icon: Int, private val label: Int) {
        OTHER_CAMERA_OPEN(R.drawable.love_video_camera_open, R.string.love_video_other_camera_open),
        OTHER_CAMERA_CLOSE(R.drawable.love_video_camera_close, R.string.love_video_other_camera_close);

        fun iconRes(): Int = icon

        /** The label's text. */
        fun label(): String = com.obrovan.core.common.utils.AppContextHolder.getAppContext().getString(label)
    }
}
