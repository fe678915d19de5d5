/*
 * Control message (msgType live_link_success_delay): a match succeeded but the link starts later;
 * the entrance shows content and goes idle until the link starts.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkSuccessDelay(val content: String = "") : AbsControlMsg("live_link_success_delay")
