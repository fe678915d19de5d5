/*
 * Colours of the family role tags (patriarch, vice patriarch, host, miss, mister) and of the
 * online badges (online, recently online).
 */
package com.daltavia.feature.live.familymanage

import me.daltavia.R

object StringHelper {
    @JvmField val patriarchColor = R.color.family_role_patriarch
    @JvmField val vicePatriarchColor = R.color.family_role_vice_patriarch
    @JvmField val hostColor = R.color.family_role_host
    @JvmField val missColor = R.color.family_role_miss
    @JvmField val misterColor = R.color.family_role_mister
    @JvmField val onlineColor = R.color.family_online
    @JvmField val recentlyOnlineColor = R.color.family_recently_online
}
