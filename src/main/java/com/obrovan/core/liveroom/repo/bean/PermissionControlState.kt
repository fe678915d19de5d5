/*
 * What the member may use in the room just entered (the room's tools read it): KTV and its video
 * modes, echo cancellation, the float label, props, the beauty switch and the presenter's laughter
 * and no-talk tools.
 */
package com.obrovan.core.liveroom.repo.bean

data class PermissionControlState(
    val allowedArousalPark: Boolean = false,
    val allowedAEC: Boolean = false,
    val allowedConnectVideoKTV: Boolean = false,
    val allowedVideoPip: Boolean = false,
    val allowedVideoKtv: Boolean = false,
    val allowedVideoKtvSetManager: Boolean = false,
    val allowedChooseVideo: Boolean = false,
    val allowedShowFloatLabel: Boolean = false,
    val allowedProps: Boolean = false,
    val beautySwitch: Boolean = false,
    /** The presenter's laughter sound effect and no-talk help (the match room's presenter tools). */
    val laughter: Boolean = false,
    val noTalk: Boolean = false,
    /** The presenter's flow-card (人气卡) tool. */
    val flowCardEntrance: Boolean = false,
    /** The presenter's live-link (连屏) entrance. */
    val livelink: Boolean = false,
)
