/*
 * Wraps an sg_2 so every getWritableDatabase call returns a new TimingSupportDatabase around the
 * delegate's database, while all other members pass straight through.
 */
package app.dbmonitor

import androidx.sqlite.db.SupportSQLiteDatabase as sf_2
import androidx.sqlite.db.SupportSQLiteOpenHelper as sg_2

/**
 * 一个核心的拦截器，它装饰了原始的 sg_2，
 * 主要目的是拦截对数据库实例的请求。
 */
class TimingOpenHelper(private val delegate: sg_2) : sg_2 by delegate {

    override fun close() {
        delegate.close()
    }

    override val databaseName: String?
        get() = delegate.databaseName

    override val writableDatabase: sf_2
        get() = TimingSupportDatabase(delegate.writableDatabase)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        //启用或禁用预写日志模式(WAL)
        delegate.setWriteAheadLoggingEnabled(enabled)
    }
}
