/*
 * Ignores its argument and posts a new EventOpenWishListEvent on the EventBus per call.
 */
package app.live.repo

import com.obrovan.core.common.event.EventBus
import com.obrovan.core.liveroom.ui.chat.event.EventOpenWishListEvent

object OpenWishListHandler : (Any) -> Unit by { it: Any ->
    EventBus.getInstance().post(EventOpenWishListEvent())
}
