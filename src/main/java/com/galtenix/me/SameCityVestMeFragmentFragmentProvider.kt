/*
 * Supplier that returns the same fragment, given at construction, on every call.
 */
package com.galtenix.me

import androidx.fragment.app.Fragment

internal class SameCityVestMeFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    public override fun invoke(): Fragment {
        return fragment
    }
}
