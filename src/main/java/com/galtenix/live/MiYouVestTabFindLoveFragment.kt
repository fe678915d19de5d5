/*
 * The live tab of the MiYou vest package (route /homa_page/tab/live_vest_miyou): the QianYu live
 * tab (moments, find love, CP, party) with MiYou's find-love room grid as its find-love pages.
 */
package com.galtenix.live

import androidx.fragment.app.Fragment
import com.galtenix.live.findlove.MiYouVestFindLoveFragment

class MiYouVestTabFindLoveFragment : QianYuVestTabFindLoveFragment() {

    override val findLovePageClass: Class<out Fragment>
        get() = MiYouVestFindLoveFragment::class.java
}
