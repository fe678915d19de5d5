/*
 * Holds the market (app store) service of this build, when one is set; without one, market
 * launches need no handling.
 */
package market

import market.service.MarketService

object MarketConfigHolder {
    @JvmStatic
    var marketService: MarketService? = null

    /** The store-attribution account of this build; its id goes with member creation. None by default. */
    @JvmStatic
    var storeConfig: StoreConfig? = null

    data class StoreConfig(val id: String)

    /** The advertising-action SDK's account: app key and secret, and whether the Android id may be read. */
    data class ActionConfig(
        val key: String = "",
        val secret: String = "",
        val enableAndroidId: Boolean = false
    )
}
