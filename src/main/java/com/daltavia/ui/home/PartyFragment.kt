/*
 * The party page of the live tab (second page, not shown in review builds). TabFindLoveFragment
 * asks it to refresh and to report its page view. Its room list lives in the party list pages,
 * which are not part of this build yet, so the page is an empty container.
 */
package com.daltavia.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import log.Logger
import me.daltavia.R
import zj.SensorsTracker

class PartyFragment : Fragment() {

    companion object {
        /** Party categories that other pages ask this page to show (RelocateTabEvent extra). */
        const val KTV_CATEGORY = "ktv"
        const val BEAUTY_CATEGORY = "makefriend_openly"
        const val ANGEL_CATEGORY = "makefriend_many"
    }

    private val TAG: String = PartyFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun refreshData() {
        Logger.i(TAG, "refreshData ::")
    }

    /** Reports the party page as viewed, under the live tab's title prefix. */
    fun sensorsReport() {
        val title = getString(R.string.sensors_page_prefix) + "-" + getString(R.string.party_tab_title)
        SensorsTracker.trackPageView(title, false)
    }
}
