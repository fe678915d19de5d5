/*
 * View contract for a status screen: each setter receives a status string to show on one switch,
 * button or badge. The variants with isShow also say whether that row is visible.
 */
package me.status

interface MeStatusView {
    fun setFamilyRoomStatus(status: String, isShow: Boolean)
    fun setWreathBtnStatus(status: String)
    fun setGuardBtnStatus(status: String)
    fun setGravitationBtnStatus(status: String)
    fun setSyriVelSingerNobleStatus(status: String)
    fun setSyriVelHonorRankStatus(status: String)
    fun setSyriVelSingerWreathStatus(status: String)
    fun setSyriVelWreathStatus(status: String)
    fun setLiveRoomStatus(status: String, isShow: Boolean)
    fun toggleRecommendationSwitch(status: String, reportSensor: Boolean)
    fun toggleIgnoreDisturbSwitch(status: String, isShow: Boolean)
    /**
     * Match-making and message rows also take a switchDesc text that is shown beside the status.
     */
    fun setReceiveMatchMakingStatus(status: String, switchDesc: String, isShow: Boolean)
    fun setReceiveMessageStatus(status: String, switchDesc: String, isShow: Boolean)

    /** A switch changed by the member: the change is reported. */
    fun toggleRecommendationSwitch(status: String) = toggleRecommendationSwitch(status, true)

    /** The message row after a change, shown with no description. */
    fun setReceiveMessageStatus(status: String) = setReceiveMessageStatus(status, "", true)

    /** The privacy switch (type "11"); screens without that row ignore it. */
    fun setPrivacySwitchStatus(status: String) {}
}
