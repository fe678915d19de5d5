/*
 * Base of the "me" bottom tab pages. The main screen hands the page a listener for taps on the
 * avatar wreath (it opens the gift panel for that member) and asks it to reload after a gift.
 */
package com.daltavia.ui.me

import androidx.fragment.app.Fragment
import com.daltavia.ui.me.bean.V2Member

abstract class BaseTabMeFragment : Fragment() {

    interface OnClickWreathListener {
        fun onClickWreath(member: V2Member?)
    }

    abstract fun setOnclickWreathLister(onclickWreath: OnClickWreathListener?)

    abstract fun setRefreshView()
}
