package gift.result

import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.me.bean.V2Member
import base.BaseHost

/**
 * 礼物接收人信息
 */
class GiftMemberParams(
    val member: V2Member?,
    val giftMode: GiftStyle? = null
) : BaseHost()
