/*
 * Decorates an SupportSQLiteDatabase so statements run through it feed ApmUtils and the slow-statement reports.
 * execSQL is timed around the delegate call. compileStatement only logs its compile time and wraps
 * the returned statement in TimedSqlStatement. query(SupportSQLiteQuery) returns a TimingCursor
 * that reports when it is closed. All other members, the other query forms included, pass
 * straight to the delegate untimed.
 */
package app.dbmonitor

import android.database.Cursor
import android.os.CancellationSignal
import android.os.SystemClock
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import messaging.ImManager
import messaging.LoggerHolder
import tracker.ActionTracker

/**
 * 一个装饰器，包装了原始的 SupportSQLiteDatabase，
 * 测量 execSQL、compileStatement 的执行耗时，
 * 并把 ss 查询返回的 Cursor 包装为 TimingCursor。
 */
class TimingSupportDatabase(private val delegate: SupportSQLiteDatabase) : SupportSQLiteDatabase by delegate {

    override fun close() {
        delegate.close()
    }

    override val path: String?
        get() = delegate.path

    override val isOpen: Boolean
        get() = delegate.isOpen

    override fun execSQL(sql: String) {
        val startTime = SystemClock.elapsedRealtime()
        delegate.execSQL(sql)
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

    override fun beginTransaction() {
        delegate.beginTransaction()
    }

    override fun beginTransactionNonExclusive() {
        delegate.beginTransactionNonExclusive()
    }

    override fun compileStatement(sql: String): SupportSQLiteStatement {
        val startTime = SystemClock.elapsedRealtime()
        val statement = delegate.compileStatement(sql)
        val costTime = SystemClock.elapsedRealtime() - startTime
        LoggerHolder.get().d(perfTag, "compileStatement :: costTime = $costTime ms  sql = $sql")
        return TimedSqlStatement(statement, sql) //返回自定义的 SupportSQLiteStatement 包装对象
    }

    override fun query(query: String): Cursor {
        return delegate.query(query)
    }

    override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
        return delegate.query(query, cancellationSignal)
    }

    override fun inTransaction(): Boolean {
        return delegate.inTransaction()
    }

    override fun enableWriteAheadLogging(): Boolean {
        return delegate.enableWriteAheadLogging()
    }

    override fun endTransaction() {
        delegate.endTransaction()
    }

    override val attachedDbs: List<Pair<String, String>>?
        get() = delegate.attachedDbs

    override fun query(query: SupportSQLiteQuery): Cursor {
        // The clock starts before the delegate query and the cursor reports from close, so both
        // the delegate's time and the whole time the cursor stays open are counted.
        val startTime = SystemClock.elapsedRealtime()
        return TimingCursor(delegate.query(query), query.sql, startTime)
    }

    override fun setTransactionSuccessful() {
        delegate.setTransactionSuccessful()
    }
}
