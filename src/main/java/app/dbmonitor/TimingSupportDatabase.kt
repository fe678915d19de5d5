/*
 * Decorates an sf_2 so statements run through it feed ApmUtils and the slow-statement reports. sbf
 * is timed around the delegate call. sca only logs its compile time and wraps the returned
 * statement in TimedSqlStatement. ss returns a TimingCursor that reports when it is closed. All
 * other members, sch and sci included, pass straight to the delegate untimed.
 */
package app.dbmonitor

import android.database.Cursor
import android.os.CancellationSignal
import android.os.SystemClock
import android.util.Pair
import b2.sf_2
import b2.sj_2
import messaging.ImManager
import messaging.LoggerHolder
import tracker.ActionTracker

/**
 * 一个装饰器，包装了原始的 sf_2，
 * 测量 execSQL、compileStatement 的执行耗时，
 * 并把 ss 查询返回的 Cursor 包装为 TimingCursor。
 */
class TimingSupportDatabase(private val delegate: sf_2) : sf_2 {

    override fun close() {
        delegate.close()
    }

    override fun getPath(): String? {
        return delegate.path
    }

    override fun isOpen(): Boolean {
        return delegate.isOpen
    }

    override fun sbf(sql: String) {
        val startTime = SystemClock.elapsedRealtime()
        delegate.sbf(sql)
        val costTime = SystemClock.elapsedRealtime() - startTime
        // The type is the lowercased first word, as in TimingCursor. Every call is queued to
        // ApmUtils, but only calls strictly slower than slowQueryThreshold are logged and reported
        // as database_sql_cost.
        val type = sql.split(" ").getOrNull(0).toString().lowercase()
        ApmUtils.addEvent(costTime.toString(), sql, type)
        if (costTime > ImManager.getConfig().slowQueryThreshold) {
            LoggerHolder.get().d(perfTag, "execSQL :: costTime = $costTime ms type = $type sql = $sql")
            ActionTracker.get().trackApmMonitor("message", "database_sql_cost", costTime.toString()) {
                put("sql", sql)
                put("type", type)
            }
        }
    }

    override fun sbm() {
        delegate.sbm()
    }

    override fun sbp() {
        delegate.sbp()
    }

    override fun sca(sql: String): sj_2 {
        val startTime = SystemClock.elapsedRealtime()
        val statement = delegate.sca(sql)
        val costTime = SystemClock.elapsedRealtime() - startTime
        LoggerHolder.get().d(perfTag, "compileStatement :: costTime = $costTime ms  sql = $sql")
        return TimedSqlStatement(statement, sql) //返回自定义的 sj_2 包装对象
    }

    override fun sch(query: String): Cursor {
        return delegate.sch(query)
    }

    override fun sci(query: b2.si, cancellationSignal: CancellationSignal?): Cursor {
        return delegate.sci(query, cancellationSignal)
    }

    override fun scp(): Boolean {
        return delegate.scp()
    }

    override fun scr(): Boolean {
        return delegate.scr()
    }

    override fun sf() {
        delegate.sf()
    }

    override fun so(): List<Pair<String, String>>? {
        return delegate.so()
    }

    override fun ss(query: b2.si): Cursor {
        // The clock starts before the delegate query and the cursor reports from close, so both
        // the delegate's time and the whole time the cursor stays open are counted.
        val startTime = SystemClock.elapsedRealtime()
        return TimingCursor(delegate.ss(query), query.s(), startTime)
    }

    override fun sw() {
        delegate.sw()
    }
}
