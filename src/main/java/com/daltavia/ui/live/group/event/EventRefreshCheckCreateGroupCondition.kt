/*
 * Posted when the member passed real-name verification (canCreate true), so the group screens
 * check again whether the member may create a group.
 */
package com.daltavia.ui.live.group.event

class EventRefreshCheckCreateGroupCondition(val canCreate: Boolean)
