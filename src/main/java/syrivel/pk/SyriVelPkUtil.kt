/*
 * Finds the next karaoke PK start from the config's today and tomorrow HH:mm lists and reports it
 * through a callback, checking today first, then tomorrow, and stopping at the first time later
 * than now; isEnabled always returns true.
 */
package syrivel.pk

import android.content.Context

import com.daltavia.ui.live.group.model.SyriVel.KaraokeMatchConfig
import com.daltavia.utils.LogUtils2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * K歌PK工具类
 */
object SyriVelPkUtil {

    private const val TAG = "SyriVelPKUtil"

    @JvmStatic
    fun isEnabled(context: Context?): Boolean {
        return true
    }


    /**
     * 获取最近的pk时间
     * callback：参数1，时间戳；参数2，todayTimeList：true，tomorrowTimeList：false
     */
    fun getRecentPkTime(karaokeMatchConfig: KaraokeMatchConfig?, callback: (Long, Boolean) -> Unit) {
        val todayTimeList: List<String>? = karaokeMatchConfig?.today_start_time
        val tomorrowTimeList: List<String>? = karaokeMatchConfig?.next_start_time

        val current = System.currentTimeMillis()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).also { it.time = Date() }
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // Midnight today in UTC+8, the server's day whose HH:mm times the lists hold, in
        // milliseconds: the base that every HH:mm entry is added to.
        val startTime = calendar.time.time
        val format = SimpleDateFormat("HH:mm")
        format.timeZone = TimeZone.getTimeZone("UTC")
        // 今天
        todayTimeList?.forEach { time ->
            try {
                // Parsed time of day (as UTC, so it is the plain offset from midnight) plus midnight;
                // a string that fails to parse is caught and skipped.
                val timeStamp = format.parse(time).time + startTime
                LogUtils2.log(TAG, "getRecentPKTime,todayTimeList: time: $time,timeStamp:$timeStamp,currentTimeStamp:$current")
                if (timeStamp > current) {
                    callback.invoke(timeStamp, true)
                    // Because forEach is inline, this returns from getRecentPkTime itself, so
                    // tomorrow's list and the -1 fallback never run.
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 第二天
        tomorrowTimeList?.forEach { time ->
            try {
                // Same sum as for today, plus 86400000 ms to move the entry to the next day.
                val timeStamp = format.parse(time).time + 24 * 60 * 60 * 1000 + startTime
                LogUtils2.log(TAG, "getRecentPKTime,tomorrowTimeList: time: $time,timeStamp:$timeStamp,currentTimeStamp:$current")
                if (timeStamp > current) {
                    callback.invoke(timeStamp, false)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The callback fires exactly once per call; -1 with false means neither list holds a
        // future time, including when both are null or empty.
        callback.invoke(-1L, false)
    }
}
