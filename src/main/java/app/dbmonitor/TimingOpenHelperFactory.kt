/*
 * Builds helpers from the delegate factory and wraps each one in TimingOpenHelper so its databases
 * are timed.
 */
package app.dbmonitor

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * 负责创建我们自定义的第一层装饰器 TimingOpenHelper
 */
class TimingOpenHelperFactory(private val delegate: SupportSQLiteOpenHelper.Factory) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val originalHelper = delegate.create(configuration)
        return TimingOpenHelper(originalHelper)
    }
}
