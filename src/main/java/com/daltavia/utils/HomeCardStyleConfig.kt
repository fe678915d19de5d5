/*
 * Which card style the home recommend list uses. The flavour config's home-page display settings
 * (home_page) name the style under "card_style"; a build whose flavour names none gets the plain
 * recommend cards, since every check below is then false.
 */
package com.daltavia.utils

object HomeCardStyleConfig {

    private fun style(): String? = VestAppUtils.getFlavorConfig()?.home_page?.get("card_style") as? String

    private fun isStyle(name: String) = style() == name

    fun isSingleCardStyle() = isStyle("single")
    fun isAlphaCardStyle() = isStyle("alpha")
    fun isBetaCardStyle() = isStyle("beta")
    fun isGammaCardStyle() = isStyle("gamma")
    fun isDeltaCardStyle() = isStyle("delta")
    fun isEpsilonCardStyle() = isStyle("epsilon")
    fun isPlainCardStyle() = isStyle("plain")
    fun isZetaCardStyle() = isStyle("zeta")
    fun isEtaCardStyle() = isStyle("eta")
    fun isGridCardStyle() = isStyle("grid")
    fun isThetaCardStyle() = isStyle("theta")
}
