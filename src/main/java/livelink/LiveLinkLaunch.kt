/*
 * Control message (msgType live_link_launch): matching started; the entrance counts countdown
 * seconds (down to 0 when isConnectCountdown, else up), rotating the recommended avatars.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkLaunch(
    val countdown: Int = 0,
    val recommendAvatar: List<String> = emptyList(),
    val isConnectCountdown: Boolean = false,
) : AbsControlMsg("live_link_launch")
