/*
 * Control message (msgType live_link_match_fail): matching found no room; the entrance shows toastContent and goes idle.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkMatchFail(val toastContent: String = "") : AbsControlMsg("live_link_match_fail")
