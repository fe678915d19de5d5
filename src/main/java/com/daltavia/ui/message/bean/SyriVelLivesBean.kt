/*
 * One page of small-team live rooms (v3/team_lives), parsed without the envelope.
 */
package com.daltavia.ui.message.bean

data class SyriVelLivesBean(
    var list: List<SyriVelChildItemBean>? = null,
    var is_end: Boolean = false
)
