/*
 * Hands back the host activity on demand; requireActivity throws when the fragment has no
 * activity.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RelationStatusActivityProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
