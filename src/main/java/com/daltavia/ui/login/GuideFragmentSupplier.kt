/*
 * A function object that always returns the fragment it was constructed with.
 */
package com.daltavia.ui.login

import androidx.fragment.app.Fragment

class GuideFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment {
		return this.fragment
	}
}
