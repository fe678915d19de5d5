/*
 * Wraps a fixed fragment as a no-argument function that always returns it.
 */
package com.daltavia.ui.live.video.widget.view

import androidx.fragment.app.Fragment

class FragmentProvider
(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
       return fragment
    }
}
