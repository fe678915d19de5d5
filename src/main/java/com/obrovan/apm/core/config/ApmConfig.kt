/*
 * Holds the global settings used to start the monitoring library: build, channel, abi, user and
 * device identity strings, the nested collect and uploader configs, and switches for test-package
 * upload and trace logging. onReport is an optional callback that receives MatrixData.
 */
package com.obrovan.apm.core.config

import com.obrovan.apm.core.tools.monitor.bean.MatrixData
import injection.Inject

/**
 * 全局初始化Apm的配置文件
 */
@Inject
class ApmConfig {

    /* 当前是否debug模式 */
    var debug: Boolean = false

    /* 编译tag */
    var codeTag: String = ""

    /* 分包后的渠道 */
    var channel: String = ""

    /* 编译类型 */
    var buildType: String = ""

    /* 用户id */
    var userId: String = ""

    /* 用户身份 */
    var userRole: List<String> = listOf<String>("normal")

    var abi: String = ""

    var apk_abi: String = ""

    /* 设备id */
    var deviceId: String = ""

    /* 指标性能采集的配置文件 */
    var collect: CollectConfig = CollectConfig()

    var uploader: UploaderConfig = UploaderConfig()
    override fun toString(): String {
        // Leaves out deviceId, userRole, collect and uploader.
        return "ApmConfig(debug:${debug},codeTag:${codeTag},channel:${channel},userId:${userId},abi:${abi},apk_abi:${apk_abi},buildType: $buildType)"
    }

    /**
     * 用来控制测试包是否允许上报
     */
    var enableTestUpload: Boolean = false

    var onReport: ((matrixData: MatrixData) -> Unit)? = null

    /**
     * Runs the block on the existing instance instead of replacing it, so any defaults the block
     * does not set are kept.
     */
    fun collect(init: (CollectConfig.() -> Unit)) {
        collect.init()
    }

    fun uploader(init: (UploaderConfig.() -> Unit)) {
        uploader.init()
    }

    /**
     * 用来控制是否Trace的埋点流程打印出来
     */
    var enableTraceLog: Boolean = false
}
