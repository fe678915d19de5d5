/*
 * Moment card listener for guest mode that only tracks a guest event when the overlay is tapped.
 */
package com.daltavia.feature.moment.guest

import guest.GuestEventTracker
import com.daltavia.business.moment.ui.adapter.MomentType

class GuestMomentListener : MomentType.MomentListener {
    override fun onOverlayClick() {
        GuestEventTracker.track()
    }
}
