/*
 * The home tab's names for the guide banner's entries. The banner fragments call TopGuideListener;
 * this interface hands each of those taps to the entry it stands for: the live-video tile to find
 * love, the live-party tile to the party, and the second to fifth icons, in their row order, to
 * blind-date moments, nearby, visitors and the team list.
 */
package guidebanner

import guide.TopGuideListener

interface GuideBannerListener : TopGuideListener {
    fun onBlindDateMomentClick()
    fun onFindLoveClick()
    fun onNearbyClick()
    fun onVisitorClick()
    fun onSyriVelClick()
    fun onPartyClick()

    override fun onLiveVideoClick() = onFindLoveClick()
    override fun onLivePartyClick() = onPartyClick()
    override fun onSecondIconClick() = onBlindDateMomentClick()
    override fun onThirdIconClick() = onNearbyClick()
    override fun onFourthIconClick() = onVisitorClick()
    override fun onFifthIconClick() = onSyriVelClick()
}
