/*
 * Where a market (app store) attribution report is made from.
 */
package marketscene

enum class MarketScene {
    SPLASH,
    REGISTER,
    LOGIN
}
