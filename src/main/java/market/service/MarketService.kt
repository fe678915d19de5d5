/*
 * Handles an app-store (market) launch: source names where the launch came from, scene where the
 * app handles it; reportActive sends the activation once the user has agreed to the privacy terms.
 */
package market.service

import marketscene.MarketScene
import org.json.JSONObject
import scene.ActiveScene

interface MarketService {
    fun handle(source: String, scene: MarketScene)

    /** The app became active after the privacy consent given at [scene]; [jsonObj] holds the launch link's data. */
    fun reportActive(jsonObj: JSONObject, scene: ActiveScene)
}
