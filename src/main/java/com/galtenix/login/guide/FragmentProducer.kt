/*
 * Wraps one fragment as a no-argument function that always returns that same instance.
 */
package com.galtenix.login.guide

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
