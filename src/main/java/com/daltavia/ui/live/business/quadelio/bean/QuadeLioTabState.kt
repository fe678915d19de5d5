/*
 * One tab of the live gift panel: its type (a RoomTypeKeys key: classic, package, unlight, ...) and
 * whether it has gifts to show.
 */
package com.daltavia.ui.live.business.quadelio.bean

data class QuadeLioTabState(val type: String, val isVisible: Boolean)
