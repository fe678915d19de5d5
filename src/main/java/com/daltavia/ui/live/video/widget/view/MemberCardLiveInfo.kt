/*
 * The room a member card was opened in, as the card's walls hand it on: room and live ids, the
 * room's mode (mMode) and the new room mode (newMode) where the room names one, the recommendation
 * id and the cupid (presenter) id.
 */
package com.daltavia.ui.live.video.widget.view

import java.io.Serializable

class MemberCardLiveInfo(
    val roomId: String?,
    val live_id: String?,
    val mMode: String?,
    val newMode: String?,
    val recomId: String?,
    val cupid: String?,
) : Serializable
