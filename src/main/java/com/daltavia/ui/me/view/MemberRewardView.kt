/*
 * Contract for a view that shows a member and a reward icon state.
 */
package com.daltavia.ui.me.view

import com.daltavia.ui.me.bean.V2Member

interface MemberRewardView {

    fun setView(member: V2Member?)

    fun setRewardIcon(msg: String?, pass: Boolean)
}
