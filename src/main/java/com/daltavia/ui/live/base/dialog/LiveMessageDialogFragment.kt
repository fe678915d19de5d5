/*
 * The dialog that shows a message page over a live room. close shuts the page: the dialog that
 * holds it, or, for a page opened full screen, its activity.
 */
package com.daltavia.ui.live.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class LiveMessageDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun close(page: Fragment) {
            val dialog = generateSequence(page.parentFragment) { it.parentFragment }
                .filterIsInstance<LiveMessageDialogFragment>().firstOrNull()
            if (dialog != null) dialog.dismissAllowingStateLoss() else page.activity?.finish()
        }
    }
}
