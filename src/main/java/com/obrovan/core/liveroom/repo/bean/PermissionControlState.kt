/*
 * What the member may use in the room just entered (the room's tools read it): KTV and its video
 * modes, echo cancellation, the float label, props and the beauty switch.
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
)
