/*
 * Measures wall-clock milliseconds between paired start and stop calls keyed by a name, keeping
 * pending start times in a shared map until they are stopped.
 */
package live.monitor

import logging.Logger2

/**
 * 方法计时
 */
object MethodTimer {

    private val tag = javaClass.simpleName

    /**
     * method name to start time
     */
    var timers: MutableMap<String, Long> = LinkedHashMap()

    /**
     * start timing
     */
    fun startTiming(mothedName: String) {
        // A repeated start keeps the first start time, so timing runs from the earliest call.
        if (timers.containsKey(mothedName)) {
            return
        }
        timers[mothedName] = System.currentTimeMillis()
    }

    /**
     * stop timing
     */
    fun stopTiming(mothedName: String): Int {
        if (timers.isEmpty()) {
            return 0
        }
        var runTime = 0
        // A name that was never started, or was already stopped, returns 0 without logging.
        if (timers.containsKey(mothedName)) {
            val startTime = timers[mothedName] ?: return runTime
            val realTime = System.currentTimeMillis()
            // Elapsed time is narrowed to Int; for example, a start at 1000 and a stop at 1250
            // give 250.
            runTime = (realTime - startTime).toInt()
            Logger2.log(tag, "$mothedName --- runTime --> $runTime ms")
            timers.remove(mothedName)
        }
        return runTime
    }
}
