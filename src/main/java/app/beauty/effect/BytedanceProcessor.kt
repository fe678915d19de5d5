/*
 * The ByteDance beauty processor of a room. The effect SDK is not part of this build
 * (ByteDanceSdk.isAvailable is false), so frames pass unchanged; rooms only pick this processor
 * when the SDK is there.
 */
package app.beauty.effect

import frame.Frame
import processor.BeautyProcessor

class BytedanceProcessor(val roomKey: String) : BeautyProcessor {
    override val name: String = "bytedance"

    override fun process(frame: Frame): Boolean = false

    override fun release() {}
}
