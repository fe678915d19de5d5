/*
 * Data contract used by MsgInputToolsViewModel. A null result means there is nothing to publish,
 * except for the icon, whose null is still emitted. Gifts arrive through a callback rather than a
 * return value, and the view model stores each response it receives.
 */
package belnelia

import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.me.bean.V2Member
import gift.result.GiftConsumeParams

interface MsgInputToolsRepo {
    // 获取首充文案
    suspend fun fetchFirstPayText(): String?

    // 获取首充图标
    suspend fun fetchFirstPayIcon(mExperience: Boolean): String?

    // 获取礼物
    suspend fun fetchGifts(withCache: Boolean, scene: String?, onGift: (GiftResponse) -> Unit)

    // 赠送单个礼物
    suspend fun sendSingleGift(pkLiveRoom: PkLiveRoom?,
                               target: V2Member,
                               gift: Gift): GiftConsumeParams?
}
