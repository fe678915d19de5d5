/*
 * Builds helpers from the delegate factory and wraps each one in TimingOpenHelper so its databases
 * are timed.
 */
package app.dbmonitor

import androidx.sqlite.db.SupportSQLiteOpenHelper as sg_2

/**
 * 负责创建我们自定义的第一层装饰器 TimingOpenHelper
 */
class TimingOpenHelperFactory(private val delegate: sg_2.Factory) : sg_2.Factory {

    override fun create(configuration: sg_2.Configuration): sg_2 {
        val originalHelper = delegate.create(configuration)
        return TimingOpenHelper(originalHelper)
    }
}
