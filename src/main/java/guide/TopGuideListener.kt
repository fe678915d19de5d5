/*
 * Taps on the home-tab guide banner's entries (the icon row or the fixed tiles of a package layout).
 */
package guide

interface TopGuideListener {
    fun onLiveVideoClick()
    fun onLivePartyClick()
    fun onSecondIconClick()
    fun onThirdIconClick()
    fun onFourthIconClick()
    fun onFifthIconClick()
    fun onVipClick()
}
