/*
 * Records what a guest (a visitor not logged in) taps: a locked overlay, a disabled tab, the
 * register button. Each tap is one ActionTracker event under /guest/.
 */
package guest

import tracker.ActionTracker

object GuestEventTracker {
    /** A tap on a locked part of a guest page. */
    @JvmStatic
    fun track() {
        ActionTracker.track("/guest/overlay_click") {}
    }

    /** A tap on a disabled tab of the guest home. */
    @JvmStatic
    fun trackCustomViewClick() {
        ActionTracker.track("/guest/tab_click") {}
    }

    /** A tap on the guest home's register button. */
    @JvmStatic
    fun trackRegisterClick() {
        ActionTracker.track("/guest/register_click") {}
    }
}
