/*
 * Starts the ad-action SDKs of this build (the GDT action SDK) with the market SDK config once
 * the market service initializes.
 */
package market.domestic.repo

import android.app.Application
import app.action.ActionInitializer
import market.MarketConfigHolder

class SdkRepository(private val initializers: List<ActionInitializer>) {

    fun initSdk(app: Application, config: MarketConfigHolder.ActionConfig) {
        initializers.forEach { it.init(app, config) }
    }
}
