/*
 * A picture processor the camera hands its frames to before they are shown or sent (beauty
 * effects): its name ("bytedance", "none"), the frame step, and release when the screen is done.
 */
package processor

import frame.Frame

interface BeautyProcessor {
    val name: String

    /** Works on [frame] in place; false when the processor left it unchanged. */
    fun process(frame: Frame): Boolean

    fun release()

    /** The levels this processor applies; null when it has no adjustable effects. */
    fun getBeautyController(): BeautyController? = null
}
