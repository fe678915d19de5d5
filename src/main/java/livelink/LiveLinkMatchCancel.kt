/*
 * Control message (msgType live_link_match_cancel): the room's matching was cancelled.
 */
package livelink

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

class LiveLinkMatchCancel : AbsControlMsg("live_link_match_cancel")
