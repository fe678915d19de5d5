/*
 * Reads the server-delivered modular configuration and pushes its sections into the APM tracker,
 * the network layer and the moment settings, then serves typed read-only views of it. loadConfig
 * pulls the Android module block from ConfigHolder and hands it to loadModuleConfig.
 * loadModuleConfig stores it in currentConfig and applies each section that is non-null. Network
 * and secure sections go through nested builder lambdas: NetworkService.config, then
 * featureConfig, then hostSwitch or fieldEncryption. The getters below never return null. They
 * fall back to default-constructed beans or false until a config has been loaded.
 */
package app.config2

import build.BuildConfig
import com.obrovan.apm.core.config.ApmConfig
import com.obrovan.apm.core.config.BaseConfig
import com.obrovan.apm.core.config.CollectConfig
import com.daltavia.core.configuration.bean.modular.HostSwitchConfig
import com.daltavia.core.configuration.bean.modular.LocationConfig
import com.daltavia.core.configuration.bean.modular.ModularConfigBean
import com.daltavia.core.configuration.bean.modular.NetworkConfig
import com.daltavia.core.configuration.bean.modular.PushConfig
import com.daltavia.core.configuration.bean.modular.SecureConfig
import com.daltavia.core.configuration.bean.modular.WebViewConfig
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.VestAppUtils
import logging.Logger2
import app.moment.MomentCache
import momentconfig.MomentConfigHolder
import netconfig.ConfigBuilder
import netconfig.FeatureConfigBuilder
import netconfig.FieldEncryptionBuilder
import netconfig.HostSwitchBuilder
import app.network.NetworkService
import queue.runOnBackground
import util.StringUtils
import tracker.ActionTracker

/**
 * 模块化配置管理
 */
object ModularConfigManager {
    private val TAG = ModularConfigManager::class.java.simpleName
    private val enableDebug = BuildConfig.DEBUG
    /**
     * Only read by isLiveRefactorEnabled. 1 forces the refactor on, 2 forces it off, and any other
     * value keeps the delivered setting.
     */
    private var iSwitchMode = 0

    /**
     * Volatile because it is written by loadModuleConfig and read by the getters from other
     * threads. The setter is private, so loading is the only way to change it.
     */
    @JvmStatic
    @Volatile
    var currentConfig: ModularConfigBean? = null
        private set

    @JvmStatic
    fun loadConfig() {
        val config = ConfigHolder.getV3ModuleConfig()
        // With no config, or no android_module_config, no module section is applied. The moment
        // config from VestAppUtils is still set.
        if (config != null) {
            config.android_module_config?.let {
                loadModuleConfig(it)
            }
        }
        MomentConfigHolder.setConfig {
            momentConfig = VestAppUtils.getMomentConfig()
        }
    }

    @JvmStatic
    fun loadModuleConfig(modularConfig: ModularConfigBean) {
        Logger2.i(TAG, "loadModuleConfig :: webview = " + modularConfig.webview)
        // Stored before any section is applied, so getters already see the new bean while the
        // sections are being pushed.
        currentConfig = modularConfig
        // 初始化 APM 收集配置
        currentConfig?.apm?.let {
            loadApmConfig(it)
        }
        // 初始化网络配置
        currentConfig?.network?.let {
            applyNetworkConfig(it)
        }
        // 初始化安全设置
        currentConfig?.secure?.let {
            applySecureSettings(it)
        }
        // The data request host depends only on whether PermissionUtils reports a test
        // environment. The test environment gets the test host, and any other environment gets the
        // production host.
        currentConfig?.moment?.let { momentConfig ->
            MomentConfigHolder.setConfig {
                enableNativeMomentTopic = momentConfig.enableNativeMomentTopic()
                // 配置数据请求 host
                dataBaseUrl = if (PermissionUtils.isTestEnv()) "https://test1-data.datahost.example" else "https://data.datahost.example"
            }
            MomentCache.setConfig {
                enableCompatMomentVideoSize = momentConfig.enable_compat_moment_video_size
            }
        }
    }

    private fun applyNetworkConfig(network: NetworkConfig) {
        // 初始化域名切换
        val hostSwitchConfig = network.hostSwitch ?: return
        val hostListMap = hostSwitchConfig.hostListMap
        if (!hostListMap.isNullOrEmpty()) {
            NetworkService.config {
                applyHostSwitch(hostSwitchConfig, hostListMap, this)
            }
        }
    }

    private fun applyHostSwitch(
        switch: HostSwitchConfig,
        map: Map<String, List<String>>,
        builder: ConfigBuilder
    ) {
        builder.featureConfig {
            applyFeatureHostSwitch(switch, map, this)
        }
    }

    private fun applyFeatureHostSwitch(
        switch: HostSwitchConfig,
        map: Map<String, List<String>>,
        featureBuilder: FeatureConfigBuilder
    ) {
        featureBuilder.hostSwitch {
            applyHostSwitchSettings(switch, map, this)
        }
    }

    private fun applyHostSwitchSettings(
        switch: HostSwitchConfig,
        map: Map<String, List<String>>,
        builder: HostSwitchBuilder
    ) {
        builder.enabled = switch.enable

        // A missing retryAfterSwitch means true, and a missing blackIpList becomes an empty list.
        builder.retryAfterSwitch = switch.retryAfterSwitch ?: true

        builder.hostListMap = map

        builder.blackIpList = switch.blackIpList ?: emptyList()

        // Zero or negative cooldowns fall back to the default. For example, failoverCooldownMs 0
        // becomes 3000 ms, while 1500 stays 1500. The foreground cooldown works the same way, with
        // a 6000 ms default.
        builder.failoverCooldownMs = switch.failoverCooldownMs
            .takeIf { it > 0 } ?: 3000L

        builder.foregroundSwitchCooldownMs = switch.foregroundSwitchCooldownMs
            .takeIf { it > 0 } ?: 6000L
    }

    private fun applySecureSettings(security: SecureConfig) {
        // 初始化密文配置
        NetworkService.config {
            applySecureConfig(security, this)
        }
    }

    private fun applySecureConfig(config: SecureConfig, builder: ConfigBuilder) {
        // 初始化接口/字段加密配置
        builder.featureConfig {
            applySecureFeature(config, this)
        }
    }

    private fun applySecureFeature(config: SecureConfig, featureBuilder: FeatureConfigBuilder) {
        featureBuilder.fieldEncryption {
            applyFieldEncryption(config, this)
        }
    }

    private fun applyFieldEncryption(config: SecureConfig, builder: FieldEncryptionBuilder) {
        // 支持加密的字段
        builder.supportFields = config
            .apiEncryption.supportFields
        // 支持加密的接口
        builder.supportApis = config
            .apiEncryption.supportApis
    }

    @JvmStatic
    @get:JvmName("getLocationConfig")
    val locationConfig: LocationConfig get() = currentConfig?.location ?: LocationConfig()

    @JvmStatic
    val isCheckKickoutBeforeAcceptInvite: Boolean get() = currentConfig?.live?.check_kickout_before_accept_invite ?: false

    @JvmStatic
    val isCheckKickoutBeforeEnterRoom: Boolean get() = currentConfig?.live?.check_kickout_before_enter_room ?: false

    @JvmStatic
    val isCheckKickoutBeforeSendInvite: Boolean get() = currentConfig?.live?.check_kickout_before_send_invite ?: false

    @JvmStatic
    val isNetworkTypeEnabled: Boolean get() = currentConfig?.network?.enableNetworkType ?: false

    @JvmStatic
    fun getPushConfig(): PushConfig = currentConfig?.push ?: PushConfig()

    @JvmStatic
    @get:JvmName("getWebViewConfig")
    val webViewConfig: WebViewConfig get() = currentConfig?.webview ?: WebViewConfig()

    /**
     * 是否启用直播间重构
     */
    @JvmStatic
    val isLiveRefactorEnabled: Boolean
        get() {
            // Starts from the delivered switch, and only overrides it while enableDebug is true.
            var enable = isLiveRefactorConfigEnabled
            if (enableDebug) {
                when (iSwitchMode) {
                    1 -> enable = true
                    2 -> enable = false
                }
            }
            return enable
        }

    // 仅读取下发配置中的直播间重构开关
    @JvmStatic
    val isLiveRefactorConfigEnabled: Boolean get() = currentConfig?.live_refator?.isEnabled ?: false

    private fun loadApmConfig(apm: ApmConfig) {
        // The tracker is configured on a background thread, so loadModuleConfig returns before the
        // APM settings take effect.
        runOnBackground {
            Logger2.i(TAG, "loadApmConfig :: config = \n$apm")
            ActionTracker.config {
                uploader = apm.uploader
                val collectConfig = apm.collect
                // The delivered collect settings are copied field by field into the tracker's own
                // CollectConfig instead of replacing it.
                collect {
                    copyCollectConfig(collectConfig, this)
                }
            }
        }
    }

    private fun copyCollectConfig(config: CollectConfig, target: CollectConfig) {
        target.cachedDuration = config.cachedDuration
        target.initialUploadDelay = config.initialUploadDelay
        copyBaseConfig(target.startupConfig, config.startupConfig)
        // copyBaseConfig returns the target with its own subtype, so fields specific to that type,
        // such as minBlockMills, can be set in the same statement.
        copyBaseConfig(target.functionConfig, config.functionConfig).minBlockMills = config.functionConfig.minBlockMills
        copyBaseConfig(target.eventConfig, config.eventConfig)
        val traceConfig = copyBaseConfig(target.traceConfig, config.traceConfig)
        traceConfig.anrEnable = config.traceConfig.anrEnable
        traceConfig.idleEnable = config.traceConfig.idleEnable
        traceConfig.methodEnable = config.traceConfig.methodEnable
        traceConfig.startUp = config.traceConfig.startUp
        traceConfig.fpsEnable = config.traceConfig.fpsEnable
        traceConfig.signalEnable = config.traceConfig.signalEnable
        traceConfig.splashActivities = config.traceConfig.splashActivities
        traceConfig.evil_method_ms = config.traceConfig.evil_method_ms
        traceConfig.release_buffer_delay = config.traceConfig.release_buffer_delay
        val volcengineConfig = target.volcengineConfig
        volcengineConfig.enable = config.volcengineConfig.enable
        // appId and token are overwritten only when the delivered value is non-empty, and h5Config
        // only when it is non-null. Otherwise the target keeps its existing values. enable and
        // enableCrashReport are always copied.
        if (!StringUtils.isEmpty(config.volcengineConfig.appId)) {
            volcengineConfig.appId = config.volcengineConfig.appId
        }
        if (!StringUtils.isEmpty(config.volcengineConfig.token)) {
            volcengineConfig.token = config.volcengineConfig.token
        }
        if (config.volcengineConfig.h5Config != null) {
            volcengineConfig.h5Config = config.volcengineConfig.h5Config
        }
        volcengineConfig.enableCrashReport = config.volcengineConfig.enableCrashReport
        copyBaseConfig(target.performConfig, config.performConfig).collectInterval = config.performConfig.collectInterval
    }

    /**
     * Copies the four storage and upload settings that every BaseConfig shares. It returns target
     * so callers can go on to set subtype fields.
     */
    private fun <T : BaseConfig> copyBaseConfig(target: T, source: BaseConfig): T {
        target.enableStorage = source.enableStorage
        target.enableUpload = source.enableUpload
        target.uploadInterval = source.uploadInterval
        target.uploadCounts = source.uploadCounts
        return target
    }
}
