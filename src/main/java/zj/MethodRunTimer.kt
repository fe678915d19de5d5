/*
 * Measures elapsed wall-clock milliseconds between a startTiming call and a stopTiming call that
 * share a name, keeping start times in one map created on first use.
 */
package zj

import com.daltavia.utils.LogUtils2

object MethodRunTimer {

    val TAG = MethodRunTimer::class.java.simpleName

    private var startTimes:  HashMap<String, Long>? = null

    fun startTiming(mothedName: String) {
        if (startTimes == null) {
            startTimes = hashMapOf()
        }
        startTimes.let {
            // A second start for a name that is still running is ignored, so the first start time
            // wins.
            if (it!!.containsKey(mothedName)) return
            it[mothedName] = System.currentTimeMillis()
        }
    }


    fun stopTiming(mothedName: String): Int {
        val times = startTimes ?: return 0

        if (times.containsKey(mothedName)) {
            val runTime = (System.currentTimeMillis() - times[mothedName]!!).toInt()
            LogUtils2.d(TAG, "$mothedName --- runTime --> $runTime ms")
            times.remove(mothedName)
            return runTime
        }

        return 0
    }
}
