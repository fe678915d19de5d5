/*
 * Posted on the event bus when a room chat message targets a member: the target's id and whether
 * the target is to be shown.
 */
package com.obrovan.core.liveroom.event

data class TargetIdEvent(val targetId: String, val show: Boolean)
