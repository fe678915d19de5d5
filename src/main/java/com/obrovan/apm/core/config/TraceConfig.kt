/*
 * Trace settings that switch startup, fps, idle, method, signal and anr tracing. They also hold
 * the splash activities string, a 700 ms slow-method threshold and a 10000 ms buffer release
 * delay.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class TraceConfig : BaseConfig() {
    var startUp: Boolean = true

    // 设置fps打开/关闭
    var fpsEnable: Boolean = false

    // 设置idle打开/关闭
    var idleEnable: Boolean = false

    var methodEnable: Boolean = true

    // 设置signal打开/关闭
    var signalEnable: Boolean = false

    // 设置anr打开/关闭
    var anrEnable: Boolean = true

    var splashActivities: String = ""

    // 认为卡顿方法执行超时ms
    var evil_method_ms: Int = 700

    // UI线程卡顿释放缓存的延时ms
    var release_buffer_delay = 10 * 1000
}
