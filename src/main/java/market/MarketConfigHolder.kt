/*
 * Holds the market (app store) side of this build: its service, its config (channel, app name,
 * the ad SDKs' account and each store's attribution account, read from res/raw/market_config)
 * and the store-attribution account whose id goes with member creation. install, at the app's
 * start, reads the config; start sets and initializes the service once the privacy terms are
 * agreed (at start, or when the user agrees), so nothing of the market runs before.
 */
package market

import android.app.Application
import android.content.Context
import app.action.GdtActionInitializer
import app.network3.NetworkManager
import app.referrer.OppoReferrerClient
import com.google.gson.Gson
import com.obrovan.core.common.utils.ChannelUtils
import logging.Logger
import market.domestic.bean.AttributionConfig
import market.domestic.repo.MarketApi
import market.domestic.repo.MarketRepoImpl
import market.domestic.repo.SdkRepository
import market.service.MarketService
import market.service.MarketServiceImpl
import me.daltavia.R
import referrer.ReferrerRepository
import runtime.AppRuntime

object MarketConfigHolder {
    @JvmStatic
    var marketService: MarketService? = null

    @JvmStatic
    var config: MarketConfig = MarketConfig()

    /** The store-attribution account of this build; its id goes with member creation. None by default. */
    @JvmStatic
    var storeConfig: StoreConfig? = null

    /** Reads this build's config; the service starts at once when the terms were agreed before. */
    @JvmStatic
    fun install(app: Application) {
        val file = app.resources.openRawResource(R.raw.market_config).bufferedReader().use { it.readText() }
        config = Gson().fromJson(file, MarketConfig::class.java)
            .copy(channel = ChannelUtils.getChannel(), appName = app.getString(R.string.app_name))
        start(app)
    }

    /**
     * Once per process, when the privacy terms are agreed: sets the market service and
     * initializes it (store referrers read, ad SDKs started).
     */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (AppRuntime.needShowPrivacy() || marketService != null) return
        val app = context.applicationContext as Application
        val gdt = GdtActionInitializer()
        val service = MarketServiceImpl(
            app,
            MarketRepoImpl(NetworkManager.createService(MarketApi::class.java), gdt),
            ReferrerRepository(listOf(OppoReferrerClient())),
            SdkRepository(listOf(gdt)),
            Logger.get()
        )
        marketService = service
        service.initialize(app)
    }

    data class StoreConfig(val id: String)

    data class MarketConfig(
        val channel: String = "",
        val appName: String = "",
        val sdkConfig: ActionConfig = ActionConfig(),
        val marketConfigs: List<AttributionConfig> = emptyList()
    )

    /**
     * The ad SDKs' account: the action SDK's key and secret, the activation SDK's app id, and
     * whether the Android id may be read.
     */
    data class ActionConfig(
        val key: String = "",
        val secret: String = "",
        val appId: String = "",
        val androidIdEnabled: Boolean = false
    ) {
        /** The Android id switch, under the name the GDT initializer reads. */
        val enableAndroidId: Boolean get() = androidIdEnabled
    }
}
