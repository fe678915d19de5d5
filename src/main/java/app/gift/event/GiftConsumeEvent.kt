/*
 * BaseHost event that pairs a nullable target member id with a nullable consume record.
 */
package app.gift.event

import base.BaseHost
import com.daltavia.ui.gift.bean.GiftConsumeRecord

class GiftConsumeEvent(
        var targetMemberId: String?,
        var giftConsumeRecord: GiftConsumeRecord?
) : BaseHost() {
    /** A consume record whose target the receiver reads from the record itself. */
    constructor(giftConsumeRecord: GiftConsumeRecord?) : this(null, giftConsumeRecord)
}
