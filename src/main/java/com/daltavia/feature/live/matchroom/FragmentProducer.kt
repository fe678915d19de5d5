/*
 * Wraps one fragment as a () -> Fragment that returns that same instance on every call.
 */
package com.daltavia.feature.live.matchroom

import androidx.fragment.app.Fragment

/**
 * 返回给定的 Fragment
 */
internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
