/*
 * The state of the ByteDance beauty processor that go-live analytics report: unavailable without
 * its SDK, running while the RTC session holds it, idle otherwise. reset releases a held one, so a
 * new room selects its processor afresh.
 */
package hj

import app.beauty.effect.BytedanceProcessor
import beauty.BeautyManager
import beauty.ByteDanceSdk

object BeautyProcessorState {

    enum class Status { UNAVAILABLE, IDLE, RUNNING }

    @JvmStatic
    fun reset() {
        if (BeautyManager.getProcessor() is BytedanceProcessor) BeautyManager.select(null)
    }

    @JvmStatic
    fun getStatus(): Status = when {
        !ByteDanceSdk.isAvailable() -> Status.UNAVAILABLE
        BeautyManager.getProcessor() is BytedanceProcessor -> Status.RUNNING
        else -> Status.IDLE
    }
}
