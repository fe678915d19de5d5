/*
 * Control message (msgType live_link_refuse): the invited room refused the link; the entrance shows toastContent and goes idle.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkRefuse(val toastContent: String = "") : AbsControlMsg("live_link_refuse")
