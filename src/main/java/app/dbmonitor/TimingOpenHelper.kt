/*
 * Wraps an SupportSQLiteOpenHelper so every getWritableDatabase call returns a new TimingSupportDatabase around the
 * delegate's database, while all other members pass straight through.
 */
package app.dbmonitor

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * 一个核心的拦截器，它装饰了原始的 SupportSQLiteOpenHelper，
 * 主要目的是拦截对数据库实例的请求。
 */
class TimingOpenHelper(private val delegate: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by delegate {

    override fun close() {
        delegate.close()
    }

    override val databaseName: String?
        get() = delegate.databaseName

    override val writableDatabase: SupportSQLiteDatabase
        get() = TimingSupportDatabase(delegate.writableDatabase)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        //启用或禁用预写日志模式(WAL)
        delegate.setWriteAheadLoggingEnabled(enabled)
    }
}
