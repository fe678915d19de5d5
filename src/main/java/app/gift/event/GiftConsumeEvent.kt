/*
 * BaseHost event that pairs a nullable target member id with a nullable consume record.
 */
package app.gift.event

import base.BaseHost
import com.daltavia.ui.gift.bean.GiftConsumeRecord

class GiftConsumeEvent(
        var targetMemberId: String?,
        var giftConsumeRecord: GiftConsumeRecord?
) : BaseHost()
