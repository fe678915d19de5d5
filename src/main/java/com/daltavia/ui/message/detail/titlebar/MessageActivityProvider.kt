/*
 * Gives the host activity on each call; requireActivity throws while the fragment is unattached.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class MessageActivityProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
