/*
 * Shared mask state: a non-negative duration, a width/height size pair, and an atomic expired flag
 * that expire sets.
 */
package zk

import mc.dp
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class BaseMask : Mask {

    override var duration: Long = 0
        set(value) {
            // Negative input is clamped, so -5 stores 0.
            field = max(value, 0)
        }

    private val expired = AtomicBoolean(false)

    protected var size = dp(320) to dp(320)

    override fun isExpired() =  expired.get()

    override fun setSize(width: Int, height: Int) {
        size = width to height
    }

    override fun expire() {
        expired.set(true)
    }
}
