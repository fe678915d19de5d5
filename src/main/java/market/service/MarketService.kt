/*
 * Handles an app-store (market) launch: source names where the launch came from, scene where the
 * app handles it.
 */
package market.service

import marketscene.MarketScene

interface MarketService {
    fun handle(source: String, scene: MarketScene)
}
