/*
 * Which screen's first video frame is being timed: a room screen names itself as the target when
 * it opens (the "agora_first_frame" analytics event is reported for it) and clears it on close.
 */
package com.obrovan.core.common.utils

object FirstFrameRecorder {
    private const val LOVE_VIDEO_ROOM = "love_video_room"

    @Volatile
    private var current: String? = null

    /** The target a 1v1 room screen times its first frame under. */
    @JvmStatic
    fun target(): String = LOVE_VIDEO_ROOM

    @JvmStatic
    fun setTarget(target: String?) {
        current = target
    }

    @JvmStatic
    fun getTarget(): String? = current
}
