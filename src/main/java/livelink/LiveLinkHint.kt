/*
 * Control message (msgType live_link_hint): a room to link with is recommended (its avatar); the
 * idle entrance offers the hint dialog.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

data class LiveLinkHint(val recommendAvatar: String = "") : AbsControlMsg("live_link_hint")
