/*
 * The seven-seat room page as its presenter sees it: the room it shows, and the redraws and dialogs
 * the presenter's answers ask for.
 */
package com.daltavia.ui.live.audio.seven

import androidx.fragment.app.Fragment
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.LiveContribution

interface SevenRoomView {
    /** The room the page shows now; null before it has loaded. */
    fun getSevenRoom(): Room?
    fun getFragment(): Fragment
    /** Redraws the KTV part after the presenter's program changed. */
    fun refreshKtvView()
    /** Redraws the contribution of seat [seat] (0 is the presenter). */
    fun updateContribution(seat: Int, contribution: LiveContribution?)
    /** Opens the violation report for the screenshot at [path]. */
    fun showReportViolationDialog(path: String)
}
