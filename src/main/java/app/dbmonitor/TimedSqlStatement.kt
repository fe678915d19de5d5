/*
 * Wraps a SupportSQLiteStatement and passes every call to the delegate, but times executeInsert and
 * executeUpdateDelete with the monotonic elapsedRealtime clock. Every execution is added to
 * ApmUtils with the statement's first word, lowercased, as its type. For example, "INSERT INTO msg
 * ..." gives "insert". When the cost is above the configured slow threshold, it also logs the
 * statement and sends a tracking event with the sql and the type.
 */
package app.dbmonitor

import android.os.SystemClock
import androidx.sqlite.db.SupportSQLiteStatement
import im.ImLogger
import im.ImManager
import tracker.ActionTracker
import java.util.Locale

class TimedSqlStatement(
    private val delegate: SupportSQLiteStatement,
    private val sql: String
) : SupportSQLiteStatement by delegate {
    companion object {
        private const val KEY_SQL = "sql"
        private const val KEY_SQL_TYPE = "type"
    }

    override fun executeInsert(): Long {
        var costTime = -1L
        var result: Long
        // 计算SQL耗时时间
        SystemClock.elapsedRealtime().let { start ->
            result = delegate.executeInsert()
            // If the delegate throws, the exception propagates and nothing below is recorded.
            costTime = SystemClock.elapsedRealtime() - start
        }

        // 获取SQL语句类型
        val type = sql.split(" ").getOrNull(0).toString().lowercase(Locale.ROOT)

        // 计入apm日志，按SQL语句类型分类
        ApmUtils.addEvent(costTime.toString(), sql, type)

        // 检测超时后，上报Trace事件
        if (costTime > ImManager.config().slowSqlThreshold()) {
            // Reached only when the cost strictly exceeds the threshold, so a cost equal to it is
            // recorded by ApmUtils but not reported.
            ImLogger.get().d(
                DatabasePerfTag.perfTag,
                "executeInsert :: costTime = $costTime ms type = $type sql = $sql")
            // The key constants in the companion object become extras on this event.
            ActionTracker.get().trackApmMonitor("message", "database_sql_cost",
                costTime.toString()) {
                    put(KEY_SQL, sql)
                    put(KEY_SQL_TYPE, type)
                }
        }

        return result
    }

    override fun executeUpdateDelete(): Int {
        var costTime = -1L
        var result: Int
        // 计算SQL耗时时间
        SystemClock.elapsedRealtime().let { start ->
            result = delegate.executeUpdateDelete()
            // Same timing as executeInsert; the affected row count is returned unchanged after
            // recording.
            costTime = SystemClock.elapsedRealtime() - start
        }

        // 获取SQL语句类型
        val type = sql.split(" ").getOrNull(0).toString().lowercase(Locale.ROOT)

        // 计入apm日志，按SQL语句类型分类
        ApmUtils.addEvent(costTime.toString(), sql, type)

        // 检测超时后，上报Trace事件
        if (costTime > ImManager.config().slowSqlThreshold()) {
            ImLogger.get().d(
                DatabasePerfTag.perfTag,
                "executeUpdateDelete :: costTime = $costTime ms type = $type sql = $sql")
            ActionTracker.get().trackApmMonitor("message", "database_sql_cost",
                costTime.toString()) {
                    put(KEY_SQL, sql)
                    put(KEY_SQL_TYPE, type)
                }
        }

        return result
    }
}
