/*
 * Checks on the holder of a small-team room's team.
 */
package livegroup

import group.ISmallTeamHolder

/** True when no team is held (or there is no holder). */
fun isEmpty(holder: ISmallTeamHolder?): Boolean = holder?.getSyriVel() == null
