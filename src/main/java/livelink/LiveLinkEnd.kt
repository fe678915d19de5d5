/*
 * Control message (msgType live_link_end): the link ended; the entrance shows toastContent and goes idle.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkEnd(val toastContent: String = "") : AbsControlMsg("live_link_end")
