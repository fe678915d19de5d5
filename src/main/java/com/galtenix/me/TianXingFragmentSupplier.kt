/*
 * A function object that returns the same fragment it was built with on every call.
 */
package com.galtenix.me

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
class TianXingFragmentSupplier(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
