/*
 * Immutable value pairing a GiftMember and its Gift list with the integers companyTime and
 * roseNum.
 */
package gift4

import com.obrovan.core.liveroom.repo.bean.Gift
import com.obrovan.core.liveroom.repo.bean.GiftMember

data class GiftReturnBean(
        val companyTime: Int,
        val roseNum: Int,
        val giftMember: GiftMember,
        val giftList: ArrayList<Gift>
)
