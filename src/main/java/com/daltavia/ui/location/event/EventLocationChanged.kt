/*
 * Posted when the member's location (province) changed: the new province, and whether the screens
 * should ask the member about the change (the new province differs from the searched one).
 */
package com.daltavia.ui.location.event

data class EventLocationChanged(
    val province: String?,
    val needShowDialog: Boolean
)
