/*
 * "X sent Y a gift": the gift and, for blind boxes, the gift that came out.
 */
package com.obrovan.core.liveroom.repo.bean

import com.daltavia.ui.gift.bean.Gift

open class GiftChatRoomMsg : AbsChatRoomMsg() {
    var gift: Gift? = null
    var blind_gift: Gift? = null
}
