/*
 * Base of the "me" bottom tab pages. The main screen hands the page a listener for taps on the
 * avatar wreath (it opens the gift panel for that member) and asks it to reload after a gift.
 * currentMember is the signed-in member the pages paint.
 */
package com.daltavia.ui.me

import androidx.fragment.app.Fragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member

abstract class BaseTabMeFragment : Fragment() {

    interface OnClickWreathListener {
        fun onClickWreath(member: V2Member?)
    }

    abstract fun setOnclickWreathLister(onclickWreath: OnClickWreathListener?)

    abstract fun setRefreshView()

    /** The signed-in member as stored on the device, read on each use. */
    val currentMember: CurrentMember get() = ExtCurrentMember.mine(context)

    /** Asks the page to reload its data; pages that load on their own leave it empty. */
    open fun getDataWithRefresh() {}
}
