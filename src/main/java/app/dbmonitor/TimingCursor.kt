/*
 * Wraps a query cursor to report how long a query took from issue to close, along with the number
 * of rows walked.
 */
package app.dbmonitor

import android.database.Cursor
import android.database.CursorWrapper
import android.os.SystemClock
import messaging.ImManager
import messaging.LoggerHolder
import tracker.ActionTracker

/**
 * 用于在查询结束时测量和记录SQL的详细耗时。
 */
class TimingCursor(delegate: Cursor, private val querySql: String, private val queryStartTime: Long) : CursorWrapper(delegate) {

    /**
     * Counts only successful moveToNext calls; other move methods pass through untimed and
     * uncounted.
     */
    private var rowCount = 0
    private var cursorTraversalTime = 0L

    override fun close() {
        // queryStartTime is taken before the delegate query runs, so this covers the query,
        // traversal and any time the caller kept the cursor open.
        val totalQueryTime = SystemClock.elapsedRealtime() - queryStartTime
        // Takes the first space-separated word, lowercased: 'SELECT * FROM t' gives select.
        val sqlType = querySql.split(" ").getOrNull(0).toString().lowercase()
        ApmUtils.addEvent(totalQueryTime.toString(), querySql, sqlType)

        if (totalQueryTime > ImManager.getConfig().slowQueryThreshold) {
            // 如果超过阈值，则打印详细的性能日志
            LoggerHolder.get().d(perfTag, "query :: totalQueryTime = $totalQueryTime ms, type = $sqlType Cursor Traversal: $cursorTraversalTime ms, Rows: $rowCount, sql = $querySql")

            ActionTracker.get().trackApmMonitor("message", "database_sql_cost", totalQueryTime.toString()) {
                put("sql", querySql)
                put("rows", rowCount.toString())
                put("type", sqlType)
            }
        }
        super.close()
    }

    override fun moveToNext(): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        val success = super.moveToNext()
        val endTime = SystemClock.elapsedRealtime()
        cursorTraversalTime += (endTime - startTime)
        if (success) {
            rowCount++
        }
        return success
    }
}
