/*
 * Backgrounds of the family member online badges (online, recently online).
 */
package com.daltavia.feature.live.familymanage

import me.daltavia.R

object DrawableHelper {
    @JvmField val onlineBackground = R.drawable.family_online_bg
    @JvmField val recentlyOnlineBackground = R.drawable.family_recently_online_bg
}
