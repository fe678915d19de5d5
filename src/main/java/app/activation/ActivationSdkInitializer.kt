/*
 * Sets up the AppLog analytics SDK and the BDConvert conversion SDK for a given app id and
 * channel, then records the setup as a tracking event. The InitConfig turns most device
 * identifiers off, and the caller's ActionConfig decides only the Android ID switch. The object
 * keeps no state of its own.
 */
package app.activation

import android.app.Application
import logging.AppLogger
import market.MarketConfigHolder
import app.tracker.ActionTracker
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import queue.runDelayed

/**
 * 激活 SDK 初始化器
 *
 *
 * 功能描述：
 * 负责激活 SDK 的初始化流程，包括 AppLog 配置、隐私选项和各项功能开关配置
 *
 *
 * 工作流程：
 *
 *  1. 配置 AppLog 初始化参数
 * 1.1 设置 AppId 和渠道标识
 * 1.2 配置隐私保护选项（IMEI/ICCID/Android ID 等）
 * 1.3 根据激活配置决定是否允许获取 Android ID
 *  2. 通过 runDelayed 提交营销中台 SDK 初始化任务
 *  3. 初始化 AppLog 并上报初始化埋点
 */
object ActivationSdkInitializer {
    // 日志标签
    private val TAG: String = javaClass.simpleName

    /**
     * 执行激活 SDK 初始化
     *
     * @param context      应用上下文
     * @param activeConfig 激活配置实体（包含 AppId 和隐私设置）
     * @param channel      渠道标识
     */
    fun initialize(
        context: Application,
        activeConfig: MarketConfigHolder.ActionConfig,
        channel: String
    ) {
        AppLogger.get().i(TAG, "initializeActivationSDK :: ")

        // 初始化配置包括AppId和隐私设置
        val config = InitConfig(activeConfig.appId, channel)
        config.setUriConfig(0) // uri 配置
        config.setImeiEnable(false) // 是否允许获取 IMEI
        config.setIccIdEnabled(false) // 是否允许获取 ICCID
        config.setSerialNumberEnable(false) // 是否允许获取序列号
        config.setGaidEnabled(false) // 是否允许获取 GAID
        config.setAutoTrackEnabled(false) // 是否允许全量埋点
        config.setLogEnable(false) // 是否允许打印日志
        // Android ID is the only identifier switch taken from the passed config; the others are
        // fixed in code.
        config.setAndroidIdEnabled(activeConfig.androidIdEnabled) // 是否允许获取 Android ID
        config.setOaidEnabled(true) // 是否允许获取 OAID
        config.setMacEnable(false) // 是否允许获取 Mac 地址
        config.setOperatorInfoEnabled(false) // 是否允许获取设备运营商数据（IMSI等）
        config.setEnablePlay(true)

        // This is set before AppLog.init below, so the setting is already in place when the SDK
        // starts.
        AppLog.setEncryptAndCompress(true)

        // 执行激活SDK初始化
        runDelayed {
            // 初始化营销中台SDK，激活SDK
            val adConvertConfig = BDConvertConfig()
            // Launch events are sent automatically once BDConvert starts. The block goes through
            // runDelayed, so its timing relative to AppLog.init rests on that helper.
            adConvertConfig.setAutoSendLaunchEvent(true)
            BDConvert.init(context, adConvertConfig)
        }

        // 初始化AppLog
        AppLog.init(context, config)
        ActionTracker.getInstance()
            .track("/core/market/bytedance_ads_init") {
                put("app_id", activeConfig.appId)
                // The boolean is sent as the string "true" or "false".
                put("enable_android_id", activeConfig.androidIdEnabled.toString())
            }
    }
}
