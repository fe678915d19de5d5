/*
 * Groups the collection settings: how long cached data is kept, the delay before the first upload,
 * and one nested config object per data source or service, plus network checks. Each nested object
 * starts with its defaults and is tuned in place through the matching builder method. toString
 * prints a multi-line summary that includes the nested configs' own toString output.
 */
package com.obrovan.apm.core.config

import injection.Inject
import java.util.concurrent.TimeUnit

@Inject
class CollectConfig {

    /* 保留时间: 默认保留2天 */
    var cachedDuration: Long = TimeUnit.DAYS.toMillis(2)

    /* 间隔开始上传时间 */
    var initialUploadDelay: Long = TimeUnit.SECONDS.toMillis(5)

    /* 获取Startup提取的设置 */
    var startupConfig: StartupConfig = StartupConfig()

    /* 获取Function提取的设置 */
    var functionConfig: FunctionConfig = FunctionConfig()

    /* 获取event提取的设置 */
    var eventConfig: EventConfig = EventConfig()

    /* 获取perform提取的设置 */
    var performConfig: PerformConfig = PerformConfig()

    /* 获取Trace提取的设置 */
    var traceConfig: TraceConfig = TraceConfig()

    /* 获取Bugly提取的设置 */
    var buglyConfig: BuglyConfig = BuglyConfig()

    /* 获取火山引擎提取的设置 */
    var volcengineConfig: VolcengineConfig = VolcengineConfig()

    /* 获取Firebase提取的设置 */
    var firebaseConfig: FirebaseConfig = FirebaseConfig()

    /* 获取所有网络情况的check */
    var netCheckConfig: NetCheckConfig = NetCheckConfig()

    /**
     * Each builder changes the existing nested instance through a receiver lambda, so repeated
     * calls add to the settings instead of resetting them.
     */
    fun startupConfig(init: StartupConfig.() -> Unit) = startupConfig.init()

    fun functionConfig(init: FunctionConfig.() -> Unit) = functionConfig.init()

    fun eventConfig(init: EventConfig.() -> Unit) = eventConfig.init()

    fun performConfig(init: PerformConfig.() -> Unit) = performConfig.init()

    fun traceConfig(init: TraceConfig.() -> Unit) = traceConfig.init()

    fun buglyConfig(init: BuglyConfig.() -> Unit) = buglyConfig.init()

    fun volcengineConfig(init: VolcengineConfig.() -> Unit) = volcengineConfig.init()

    fun firebaseConfig(init: FirebaseConfig.() -> Unit) = firebaseConfig.init()

    fun netCheckConfig(init: NetCheckConfig.() -> Unit) = netCheckConfig.init()

    /**
     * trimMargin strips everything up to each "|". The summary leaves out cachedDuration and the
     * bugly, volcengine, firebase and netCheck configs.
     */
    override fun toString(): String {
        return """
            |   initialUploadDelay  : $initialUploadDelay
            |   startup             : $startupConfig
            |   function            : $functionConfig
            |   event               : $eventConfig
            |   performConfig       : $performConfig
            |   traceConfig         : $traceConfig
        """.trimMargin()
    }
}
