/*
 * The small-team room manager as the room screen hands it out (LiveGroupActivity.liveGroupManager):
 * the holder of the team open now.
 */
package contract

import group.ISmallTeamHolder

interface ILiveGroupManager {
    val syriVelStore: ISmallTeamHolder
}
