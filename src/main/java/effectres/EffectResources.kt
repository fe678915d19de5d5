/*
 * Whether the effect resources a picture processor needs are in place before a room uses it: the
 * "bytedance" processor needs its SDK; the others need nothing extra.
 */
package effectres

import beauty.ByteDanceSdk

object EffectResources {
    @JvmStatic
    fun check(processorType: String?): Boolean = processorType != "bytedance" || ByteDanceSdk.isAvailable()

    /** Whether the "bytedance" processor can be used. */
    @JvmStatic
    fun isBytedanceEnabled(): Boolean = check("bytedance")
}
