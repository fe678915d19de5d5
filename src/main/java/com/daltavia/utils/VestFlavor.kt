/*
 * The lettered vest flavors (alpha to xi) that pick the "me" tab layout and row set, plus the
 * handle-market and tab-menu switches. A flavor is fixed when a branded package is built; this
 * build's built-in flavor config (VestAppUtils.getFlavorConfig) names none, so every lettered
 * check answers false and the screens take their default layout and rows.
 */
package com.daltavia.utils

object VestFlavor {

    /** The lettered flavor of this build ("alpha" ... "xi"), or null for none. */
    @JvmStatic
    val current: String? = null

    private fun isFlavor(name: String): Boolean = current == name

    @JvmStatic fun isVestAlpha(): Boolean = isFlavor("alpha")
    @JvmStatic fun isVestBeta(): Boolean = isFlavor("beta")
    @JvmStatic fun isVestGamma(): Boolean = isFlavor("gamma")
    @JvmStatic fun isVestDelta(): Boolean = isFlavor("delta")
    @JvmStatic fun isVestEpsilon(): Boolean = isFlavor("epsilon")
    @JvmStatic fun isVestZeta(): Boolean = isFlavor("zeta")
    @JvmStatic fun isVestEta(): Boolean = isFlavor("eta")
    @JvmStatic fun isVestTheta(): Boolean = isFlavor("theta")
    @JvmStatic fun isVestIota(): Boolean = isFlavor("iota")
    @JvmStatic fun isVestKappa(): Boolean = isFlavor("kappa")
    @JvmStatic fun isVestLambda(): Boolean = isFlavor("lambda")
    @JvmStatic fun isVestMu(): Boolean = isFlavor("mu")
    @JvmStatic fun isVestNu(): Boolean = isFlavor("nu")
    @JvmStatic fun isVestXi(): Boolean = isFlavor("xi")

    /** The handle-market flavor hides the wallet, charm and friends-count rows; no build flavor sets it here. */
    @JvmStatic
    fun isHandleMarket(): Boolean = current == "handle_market"

    /** Configured tab-menu rows show for every flavor but the handle-market one. */
    @JvmStatic
    fun isTabMeMenuEnabled(): Boolean = !isHandleMarket()
}
