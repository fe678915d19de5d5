/*
 * Holds the picture (beauty) processor the current RTC session uses: the RTC service selects it by
 * type name ("faceunity" or "bytedance", RtcPictureProcessor decides which) and a room releases it
 * when it leaves the channel.
 */
package beauty

object BeautyManager {

    class BeautyProcessor(val name: String) {
        fun release() {
            if (current === this) current = null
        }
    }

    @Volatile
    private var current: BeautyProcessor? = null

    @JvmStatic
    fun select(type: String?): BeautyProcessor? {
        current = type?.takeIf { it.isNotEmpty() }?.let { BeautyProcessor(it) }
        return current
    }

    @JvmStatic
    fun getProcessor(): BeautyProcessor? = current

    @JvmStatic
    fun getBeautyProcessor(): BeautyProcessor? = current
}
