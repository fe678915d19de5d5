/*
 * Shared switches for each monitoring feature: enable, local storage, upload, debug logging,
 * optional black and white lists, and upload thresholds of two minutes (in milliseconds) and 50
 * items. toString serializes the whole object with Gson.
 */
package com.obrovan.apm.core.config

import com.google.gson.Gson
import injection.Inject
import java.util.concurrent.TimeUnit

@Inject
abstract class BaseConfig {

    /* 当前功能是否开启 */
    var enable: Boolean = true

    /* 是否开启往db内部保存 */
    var enableStorage: Boolean = true

    /* 是否开启往服务端上传 */
    var enableUpload: Boolean = true

    /* debug日志开关 */
    var debug: Boolean = false

    var blackList: List<String>? = null

    var whiteList: List<String>? = null

    /* 上报间隔 */
    var uploadInterval = TimeUnit.MINUTES.toMillis(2)

    /* 至少上报的数量 */
    var uploadCounts = 50

    /* to String */
    override fun toString() = Gson().toJson(this)
}
