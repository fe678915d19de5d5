/*
 * Holds the picture (beauty) processor the current RTC session uses: the RTC service selects it by
 * type name ("faceunity" or "bytedance", RtcPictureProcessor decides which) and a room releases it
 * when it leaves the channel. Only the ByteDance processor has an app-side class; any other type
 * gets the pass-through processor.
 */
package beauty

import app.beauty.effect.BytedanceProcessor
import app.beauty.none.NoEffectProcessor
import processor.BeautyProcessor

object BeautyManager {

    @Volatile
    private var current: BeautyProcessor? = null

    @JvmStatic
    fun select(type: String?): BeautyProcessor? {
        current?.release()
        current = when {
            type.isNullOrEmpty() -> null
            type == "bytedance" -> BytedanceProcessor("rtc")
            else -> NoEffectProcessor("rtc")
        }
        return current
    }

    @JvmStatic
    fun getProcessor(): BeautyProcessor? = current

    @JvmStatic
    fun getBeautyProcessor(): BeautyProcessor? = current
}
