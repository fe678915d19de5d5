/*
 * Posted on the event bus when a request to join a small team was agreed; the team's member list
 * (LiveGroupListFragment) reloads from its first page.
 */
package com.daltavia.ui.live.group.event

class EventAgreeJoinSyriVel(val smallTeamId: String? = null)
