/*
 * The home tab's chat-room page. The tab adds it by class when the chat-room config is valid and
 * calls getAnnounceEffect when the page is selected, clearAnnounceEffect when it leaves,
 * setCurrentItem when a scheme asks for the tab, refreshData on a repeated tap and
 * getCurrentSensorTitle for tracking. Announce effects are kept until cleared.
 */
package com.daltavia.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltavia.ui.base.BaseFragment

open class FindCPFragment : BaseFragment() {

    /** Index of the visible room list. */
    private var mPosition = 0
    private var mAnnounceShown = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        FrameLayout(inflater.context)

    override fun initDataAndView() {}

    fun getAnnounceEffect() {
        mAnnounceShown = true
    }

    fun clearAnnounceEffect() {
        mAnnounceShown = false
    }

    /** Shows the first room list. */
    fun setCurrentItem() {
        mPosition = 0
    }

    fun getCurrentSensorTitle(): String = if (isAdded) "聊天室" else ""

    open fun refreshData() {}
}
