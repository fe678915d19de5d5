/*
 * Wraps one fragment as a no-argument function that returns the same instance on every call.
 */
package com.galtenix.me

import androidx.fragment.app.Fragment

class MoShuFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
