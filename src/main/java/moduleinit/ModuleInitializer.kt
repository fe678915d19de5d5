/*
 * Starts the app's modules once the home screen has a signed-in member: the network service (config
 * and host test), request signing (key set-up and the signing and re-sign interceptors on the full
 * API client), the member's token (provider and account id) and request header steps and the
 * install-device record. A second call does nothing. The request steps (joinRequests) come first,
 * before the home screen sends anything.
 */
package moduleinit

import account.AccountHelper
import android.annotation.SuppressLint
import android.provider.Settings
import app.delegate.AppDelegate
import app.core.CoreSdk
import app.auth.AccountTokenProvider
import app.device.AccountHeaderInterceptor
import app.device.ApiHeaderInterceptor
import app.device.DeviceChecker
import app.interceptor.InterceptorProvider
import app.location.LocationService
import app.network.NetworkService
import app.network3.NetworkManager
import app.sign.SignConfig
import app.sign.SignInterceptor
import app.sign.SignManager
import app.sign.SignRetryInterceptor
import runtime.AppRuntime
import java.util.concurrent.atomic.AtomicBoolean

object ModuleInitializer {

    private val started = AtomicBoolean(false)
    private val requestsJoined = AtomicBoolean(false)

    /**
     * The request steps, joined before the home screen's first request (MainPresenter.initialize):
     * the network service, the signing interceptors, the member's token and the header steps.
     */
    @JvmStatic
    fun joinRequests() {
        if (!requestsJoined.compareAndSet(false, true)) return
        NetworkService.initialize(AppDelegate.getApp(), null)
        // With the privacy agreement given, API calls go through the full client (token, signing, headers).
        if (!AppRuntime.needShowPrivacy()) NetworkService.setPrivacyAgreed(true)

        // The re-sign step wraps the signing step, so a resent request is signed again.
        InterceptorProvider.interceptors.add(SignRetryInterceptor())
        InterceptorProvider.interceptors.add(SignInterceptor())
        // Every API request carries the member's token and the app's headers, then the request
        // signature over them, the device token and umid headers.
        AccountTokenProvider.join(AccountHelper.accountId)
        NetworkManager.instance.requestConfig.interceptors.add(AccountHeaderInterceptor())
        NetworkManager.instance.requestConfig.interceptors.add(ApiHeaderInterceptor())
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun init() {
        if (!started.compareAndSet(false, true)) return
        joinRequests()
        val app = AppDelegate.getApp()
        SignManager.init(
            app,
            SignConfig(
                appName = "daltavia",
                appVersion = "8.6.228",
                deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                memberId = AccountHelper.accountId,
                baseUrl = NetworkService.config.server.baseUrl
            )
        )

        DeviceChecker.setInstallDevice()

        CoreSdk.initialize(app) { }
        // The map SDK's fetcher locates and reverse-geocodes; the system one gives bare coordinates.
        LocationService.initialize(app) { it.defaultLocationService = "GaodeMap" }
    }
}
