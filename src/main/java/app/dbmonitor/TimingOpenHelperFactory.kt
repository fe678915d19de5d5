/*
 * Builds helpers from the delegate factory and wraps each one in TimingOpenHelper so its databases
 * are timed.
 */
package app.dbmonitor

import b2.sg_2

/**
 * 负责创建我们自定义的第一层装饰器 TimingOpenHelper
 */
class TimingOpenHelperFactory(private val delegate: sg_2.sb_2) : sg_2.sb_2 {

    override fun s(configuration: sg_2.sa_2): sg_2 {
        val originalHelper = delegate.s(configuration)
        return TimingOpenHelper(originalHelper)
    }
}
