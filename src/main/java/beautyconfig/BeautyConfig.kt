/*
 * The beauty settings a room's beauty panel works on: the processor of the current RTC session.
 */
package beautyconfig

import beauty.BeautyManager
import processor.BeautyProcessor

object BeautyConfig {
    @JvmStatic
    fun current(): BeautyProcessor? = BeautyManager.getBeautyProcessor()
}
