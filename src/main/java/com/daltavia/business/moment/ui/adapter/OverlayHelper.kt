/*
 * What a moment list does when a guest taps the overlay over a card: the tap is a guest event (as
 * on the guest moment tab), tracked for the list's screen.
 */
package com.daltavia.business.moment.ui.adapter

import androidx.fragment.app.Fragment
import guest.GuestEventTracker

object OverlayHelper {
    @JvmStatic
    fun handleOverlayClick(fragment: Fragment) {
        GuestEventTracker.track()
    }

    @JvmStatic
    fun onOverlayClick(fragment: Fragment) = handleOverlayClick(fragment)
}
