/*
 * Whether a member card shows the member's online row: shown (View.VISIBLE) while the member is
 * online, hidden (View.GONE) otherwise or without a member.
 */
package com.daltavia.ui.me.bean

import android.view.View
import com.obrovan.data.account.bean.BaseMemberBean

fun onlineStatusVisible(member: BaseMemberBean?): Int =
    if (member?.online == 1) View.VISIBLE else View.GONE

@JvmName("onlineStatusVisibleOf")
fun BaseMemberBean.onlineStatusVisible(): Int = onlineStatusVisible(this)
