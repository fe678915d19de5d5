/*
 * Bundles a target id, a consume record and a gift, each nullable, into one BaseHost value.
 */
package gift.result

import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import base.BaseHost

class GiftConsumeParams(
    val targetId: String?,
    val giftConsumeRecord: GiftConsumeRecord?,
    val gift: Gift?
) : BaseHost()
