/*
 * Fetches several independent configuration sets from the server, keeps each in ConfigHolder as
 * the in-memory copy and persists it as JSON in preferences under its own key. initConfigurations
 * starts the module configuration, the combined base plus config-added request, V3 configuration,
 * module switches and product configuration together; none waits for another, so results arrive in
 * any order. Each successful response is written to ConfigHolder first, while most preference
 * writes and follow-up refreshes go through runOnBackground. Failures mostly just log and leave
 * the earlier ConfigHolder value in place.
 */
package app.configuration

import account.AccountHelper
import android.annotation.SuppressLint
import android.content.Context
import app.account.AccountInfoManager
import app.api.ApiResultHandler
import app.api.ApiService
import app.config2.ModularConfigManager
import app.network.NetworkService
import app.network3.NetworkManager
import app.refresh.RefreshManager
import com.obrovan.core.common.utils.AppContextHolder.getAppContext
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.config.LiveRoomConfigHelper
import com.daltavia.event.EventV3ModuleConfig
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import com.daltavia.model.config.ConfigurationAdded
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.me.events.EventReceiveConfig
import com.daltavia.ui.pay.bean.ProductConfig
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import effect.EffectPlayerManager
import event.EventBus
import gifteffect.GiftSession
import im.ImConfigManager
import json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import core.LiveConfig2
import player.BufferConfig
import queue.runOnBackground
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.StringUtils

/**
 * 配置加载与管理
 */
object ConfigLoader {

    /**
     * Log tag shared by every message here, including those from the nested callback classes.
     */
    private val TAG = ConfigLoader::class.java.simpleName

    /**
     * 初始化配置
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun initConfigurations(context: Context) {
        LogUtils2.i(TAG, "configInit ::")

        // Started first but not awaited; every request below runs alongside it.
        fetchModuleConfiguration()

        // Both requests are passed together and the lambda receives both Response objects, so the
        // merge can tell which of the two succeeded; the outcome is only logged below.
        Observable.zip(
            ApiResultHandler.getAppealService().getConfigurations().subscribeOn(Schedulers.io()),
            ApiResultHandler.getAppealService().getConfigAdded().subscribeOn(Schedulers.io()),
            BiFunction<Response<ConfigurationModel>, Response<ConfigurationAdded>, Unit> { configurationResponse, configFromAddedResponse ->
                mergeConfigurationResponses(context, configurationResponse, configFromAddedResponse)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtils2.i(TAG, "configInit :: zip success")
            }, { it: Throwable ->
                // An error here is only logged; ConfigHolder keeps whatever configuration it had
                // before.
                LogUtils2.i(TAG, "configInit :: zip error " + it.message)
            })

        // These requests start without waiting for the merge above, so an EventReceiveConfig
        // receiver cannot assume the base configuration has already arrived.
        fetchV3Configurations(context)
        launchModuleSwitchInit(context)
        // Called without a callback, so the paid flag it computes is discarded here.
        fetchProductConfig()
    }

    /**
     * 合并普通配置与 config-added 配置结果。
     */
    private fun mergeConfigurationResponses(
        context: Context,
        configurationResponse: Response<ConfigurationModel>,
        configFromAddedResponse: Response<ConfigurationAdded>
    ) {
        // When the base request succeeds its body replaces ConfigHolder.configuration, and the
        // added part is attached only if that request also succeeded; a null body returns without
        // saving anything.
        if (configurationResponse.isSuccessful) {
            val config = configurationResponse.body() ?: return
            ConfigHolder.configuration = config
            if (configFromAddedResponse.isSuccessful) {
                config.configurationAdded = configFromAddedResponse.body()
            }
            // Saved directly rather than through runOnBackground, with configurationAdded included
            // in the stored JSON.
            PreferenceUtils.save(context, "configuration", JsonUtils.JsonConverter.toJson(config))
            return
        }

        // Base request failed: reuse the configuration already in ConfigHolder and refresh only
        // its added part. Example: base fails, added succeeds and the holder has a config, so
        // configurationAdded is replaced and saved; with an empty holder nothing changes.
        val config = ConfigHolder.getConfiguration()
        if (configFromAddedResponse.isSuccessful && config != null) {
            if (configFromAddedResponse.isSuccessful) {
                config.configurationAdded = configFromAddedResponse.body()
            }
            PreferenceUtils.save(context, "configuration", JsonUtils.JsonConverter.toJson(config))
        }
    }

    /**
     * 获取开屏配置
     */
    @JvmStatic
    fun fetchConfigSplash(context: Context) {
        // Logged-in users get the FULL client, everyone else the BASIC one.
        val clientType = if (AccountHelper.isLoggedIn) {
            NetworkManager.ClientType.FULL
        } else {
            NetworkManager.ClientType.BASIC
        }
        NetworkManager.createService(clientType, ApiService::class.java).splashConfig.enqueue(object : Callback<DaltaViaAdvSplash> {

            override fun onFailure(call: Call<DaltaViaAdvSplash>, t: Throwable) {
                LogUtils2.i(TAG, "getConfigSplash :: onFailure :: message = " + t.message)
            }

            override fun onResponse(call: Call<DaltaViaAdvSplash>, response: Response<DaltaViaAdvSplash>) {
                if (response.isSuccessful) {
                    // A null body or error response is ignored, so the earlier splash stays in
                    // ConfigHolder.
                    response.body()?.also { config ->
                        ConfigHolder.splash = config
                        if (!StringUtils.isEmpty(config.image)) {
                            // The image is loaded as soon as the config arrives, only when its
                            // string is non-empty.
                            ImageLoader.getInstance().load(context, config.image, -1, -1)
                        }
                        runOnBackground {
                            PreferenceUtils.save(context, "config_splash", JsonUtils.JsonConverter.toJson(config))
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取产品配置
     */
    @JvmStatic
    fun fetchProductConfig(callback: ((isPaid: Boolean) -> Unit)? = null) {
        ApiResultHandler.getAppealService().productConfig.enqueue(object : Callback<ProductConfig> {
            override fun onFailure(call: Call<ProductConfig>, t: Throwable) {
                LogUtils2.i(TAG, "getProductConfig :: onFailure : exp = ${ApiResultHandler.getExceptionText(getAppContext(), "请求失败", t)}")
                callback?.invoke(false)
            }

            override fun onResponse(call: Call<ProductConfig>, response: Response<ProductConfig>) {
                // Stays false on an error response or a null body; it becomes true only when the
                // body reports paid.
                var isPaid = false
                if (response.isSuccessful) {
                    response.body()?.also { config ->
                        isPaid = config.paid
                        ConfigHolder.setProductConfig(config)
                        runOnBackground {
                            PreferenceUtils.save(getAppContext(), "config_product", JsonUtils.JsonConverter.toJson(config))
                        }
                    }
                } else {
                    LogUtils2.i(TAG, "getProductConfig :: onResponse : failed : errorBody = ${ApiResultHandler.getErrorText(getAppContext(), response)}")
                }

                // Runs on every response path, after ConfigHolder is updated but possibly before
                // the background save finishes.
                callback?.invoke(isPaid)
            }
        })
    }

    /**
     * 获取 V3 通用配置
     */
    @JvmStatic
    fun fetchV3Configurations(context: Context, callback: Callback<V3Configuration>? = null) {
        // A supplied callback replaces the default handling entirely: the response is then not
        // cached in ConfigHolder, not saved, and no EventReceiveConfig is posted.
        ApiResultHandler.getAppealService().v3Configuration.enqueue(object : Callback<V3Configuration> {
            override fun onFailure(call: Call<V3Configuration>, t: Throwable) {
                if (callback == null) {
                    reportConfigFailure(context, t)
                } else {
                    callback.onFailure(call, t)
                }
            }

            override fun onResponse(call: Call<V3Configuration>, response: Response<V3Configuration>) {
                if (callback == null) {
                    handleV3ConfigResponse(context, response)
                } else {
                    callback.onResponse(call, response)
                }
            }
        })
    }

    /**
     * 失败时的默认日志。
     */
    private fun reportConfigFailure(context: Context, t: Throwable) {
        LogUtils2.i(
            TAG,
            "getV3Configurations :: onFailure ::\n" +
                    "message = " + ApiResultHandler.getExceptionText(context, "请求失败", t)
        )
    }

    /**
     * 默认响应处理：缓存配置并派发事件。
     */
    private fun handleV3ConfigResponse(context: Context, response: Response<V3Configuration>) {
        if (response.isSuccessful) {
            response.body()?.also { config ->
                ConfigHolder.setV3Configuration(config)
                runOnBackground {
                    saveV3Configuration(context, config)
                }
            }
        } else {
            LogUtils2.i(TAG, "getV3Configurations :: onResponse :: error = ${ApiResultHandler.getErrorText(context, response)}")
        }
        // Posted on success, error response and null body alike, so receivers should read
        // ConfigHolder rather than assume fresh data; a network failure does not post it.
        com.daltavia.event.EventBusManager.post(EventReceiveConfig())
    }

    /**
     * Runs on a background thread; LiveRoomConfigHelper.refresh is called only after the JSON is
     * stored.
     */
    private fun saveV3Configuration(context: Context, config: V3Configuration) {
        PreferenceUtils.save(context, "v3configuration", JsonUtils.JsonConverter.toJson(config))
        LiveRoomConfigHelper.refresh()
    }

    /**
     * 获取 V3 模块配置。
     */
    @JvmStatic
    fun fetchV3ModuleConfig() {
        LogUtils2.i(TAG, "getV3ModuleConfig()")
        fetchV3ModuleConfigInternal()
    }

    /**
     * 在协程中拉取模块开关配置。
     */
    fun launchModuleSwitchInit(context: Context) {
        // Runs in GlobalScope, so it is tied to no screen; no error toast is shown, and both a
        // null response and a non-success result take the else branch.
        GlobalScope.launch {
            val deferredResponse = ApiResultHandler.getAppealService().getModuleSwitchConfig()
            val response = deferredResponse.await(showErrorToast = false)
            if (response?.isSuccess == true) {
                ConfigHolder.setModuleSwitchConfig(response.data)
                LogUtils2.i(TAG, "initModuleSwitchConfig :: config = ${response.data}")
            } else {
                LogUtils2.i(TAG, "initModuleSwitchConfig :: request not success")
            }
        }
    }

    fun fetchModuleConfiguration() {
        // Only a successful, non-null body is cached; a failure leaves the previous module
        // configuration untouched.
        ApiResultHandler.getAppealService().moduleConfigurations.enqueue(ModuleConfigCallback())
    }

    fun fetchV3ModuleConfigInternal() {
        LogUtils2.i(TAG, "getV3ModuleConfigInternal()")
        // Always uses the BASIC client, whatever the login state, with an empty string argument.
        NetworkManager.createService(NetworkManager.ClientType.BASIC, ApiService::class.java)
            .getStaticModuleConfig("")
            .enqueue(V3ModuleConfigCallback())
    }

    /**
     * Caches the module configuration in ConfigHolder and preferences on success; onFailure does
     * nothing.
     */
    private class ModuleConfigCallback : Callback<ModuleConfiguration> {
        override fun onFailure(call: Call<ModuleConfiguration>, t: Throwable) {
        }

        override fun onResponse(call: Call<ModuleConfiguration>, response: Response<ModuleConfiguration>) {
            if (response.isSuccessful) {
                response.body()?.also { config ->
                    ConfigHolder.setModuleConfig(config)
                    runOnBackground {
                        saveModuleConfiguration(config)
                    }
                }
            }
        }

        /**
         * Runs through runOnBackground and stores the JSON under "module_config".
         */
        private fun saveModuleConfiguration(config: ModuleConfiguration) {
            PreferenceUtils.save(getAppContext(), "module_config", JsonUtils.JsonConverter.toJson(config))
        }
    }

    private class V3ModuleConfigCallback : Callback<V3ModuleConfig> {
        override fun onFailure(call: Call<V3ModuleConfig>, t: Throwable) {
            LogUtils2.e(TAG, "getV3ModuleConfigInternal :: onFailure : exp = ${ApiResultHandler.getExceptionText(getAppContext(), "请求失败", t)}")
        }

        override fun onResponse(call: Call<V3ModuleConfig>, response: Response<V3ModuleConfig>) {
            if (response.isSuccessful) {
                val config = response.body()
                // Called even with a null body; the event below is posted only for a non-null one.
                ConfigHolder.setV3ModuleConfig(config)
                if (config != null) {
                    EventBus.post(EventV3ModuleConfig())
                }
                try {
                    // With a null config or no device_id_config, enableFakeId becomes false and
                    // oaidCert empty, while fakeIdPrefix changes only for a non-blank prefix; for
                    // example "  " leaves it as before. Any exception is swallowed so the save
                    // below still runs.
                    DeviceUtil.updateConfig {
                        enableFakeId = config?.device_id_config?.enable_fake_id == true
                        config?.device_id_config?.fake_id_prefix?.takeIf { prefix -> prefix.isNotBlank() }
                            ?.also { prefix ->
                                fakeIdPrefix = prefix
                            }
                        oaidCert = config?.device_id_config?.oaid_cert.orEmpty()
                    }
                } catch (e: Exception) {
                }
                // Persisting and the dependent initializers run off the callback thread.
                runOnBackground {
                    saveV3ModuleConfig(config)
                }
            } else {
                LogUtils2.e(
                    TAG,
                    "getV3ModuleConfigInternal :: onResponse : failed : msg = " +
                            ApiResultHandler.getErrorText(getAppContext(), response)
                )
            }
        }

        private fun saveV3ModuleConfig(config: V3ModuleConfig?) {
            config?.also {
                // Preferences are written before refreshModule and the initializers below, all of
                // which run only for a non-null config.
                PreferenceUtils.save(getAppContext(), "prefutils_v3_moudle_config", JsonUtils.JsonConverter.toJson(it))
                LiveRoomConfigHelper.refreshModule()
                it.android_module_config?.also(ModularConfigManager::loadModuleConfig)
                it.svga_play_config?.also { svgaConfig ->
                    RefreshManager.configure(AppContextHolder.get()) {
                        svgaIntervalPlayEnable = svgaConfig.play_internal_enable
                        svgaIntervalTime = svgaConfig.play_internal_time
                        mp4ViewOptRenderEnable = config.mp4_view_opt_render_switch
                    }
                }
                it.effect_config?.also { effectConfig ->
                    EffectPlayerManager.Settings.initialize(AppContextHolder.get()) {
                        onLineResPlayEnable = effectConfig.onLineResPlayEnable
                        traceEnable = effectConfig.traceEnable
                        bufferConfig = BufferConfig(
                            playerLoadControlEnable = effectConfig.loadControlEnable,
                            minBufferMs = effectConfig.minBufferMs,
                            maxBufferMs = effectConfig.maxBufferMs,
                            bufferForPlaybackMs = effectConfig.bufferForPlaybackMs,
                            bufferForPlaybackAfterRebufferMs = effectConfig.bufferForPlaybackAfterRebufferMs,
                        )
                        // Exact, case-sensitive match; any other player_type leaves useExoPlayer
                        // false.
                        useExoPlayer = effectConfig.player_type == "exoplayer"
                        // An unknown or missing mp4PlayerType falls back to ExoPlayer, unlike
                        // useExoPlayer above, which defaults to false.
                        mp4PlayerType = when (effectConfig.mp4PlayerType) {
                            "MediaPlayer" -> EffectPlayerManager.PlayerType.MediaPlayer
                            "ExoPlayer" -> EffectPlayerManager.PlayerType.ExoPlayer
                            else -> EffectPlayerManager.PlayerType.ExoPlayer
                        }
                    }
                    // Pre-download depends on both the effect config and the stored credential.
                    GiftSession.LowPriceGiftChecker.updateConfig {
                        svgaPreDownloadEnabled =
                            effectConfig.shouldSvgaEnableBatchPreDownload(AccountInfoManager.getStoredCredential())
                    }
                }
                it.zy_msg_config?.also(ImConfigManager::applyZyMsgConfig)
            }

            // Runs even for a null config; plaintext upload defaults to true when the setting is
            // absent.
            NetworkService.config.privacy.uploadHelper.setPlaintextUpload(
                config?.privacy_info_upload_setting?.privacy_info_is_plaintext_upload ?: true
            )

            // Read from ConfigHolder rather than the parameter; a missing module or rtc setting
            // gives false.
            LiveConfig2.Settings.getInstance().setEnableEncoderConfig(
                ConfigHolder.getV3ModuleConfig().android_module_config?.rtc?.isEnableEncoderConfig ?: false
            )
        }
    }
}
