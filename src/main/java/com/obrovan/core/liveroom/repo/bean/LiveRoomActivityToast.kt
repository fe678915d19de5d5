/*
 * Control message showing an activity's toast; activityName names it for the exposure event.
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveRoomActivityToast(
    val toastContent: String = "",
    val activityName: String = "",
) : AbsControlMsg("activity_toast")
