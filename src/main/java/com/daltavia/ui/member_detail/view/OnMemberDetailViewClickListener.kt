/*
 * Told when a member detail header's section (the small-team card) is tapped; the hosting page acts on it.
 */
package com.daltavia.ui.member_detail.view

fun interface OnMemberDetailViewClickListener {
    fun onClick()
}
