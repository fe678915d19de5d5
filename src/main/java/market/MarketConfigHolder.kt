/*
 * Holds the market (app store) service of this build, when one is set; without one, market
 * launches need no handling.
 */
package market

import market.service.MarketService

object MarketConfigHolder {
    @JvmStatic
    var marketService: MarketService? = null
}
