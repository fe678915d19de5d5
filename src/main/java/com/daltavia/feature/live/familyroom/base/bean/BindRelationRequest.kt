/*
 * The fields of a request to bind a relation (bosom friend) with a gift, as the gift panel fills them.
 */
package com.daltavia.feature.live.familyroom.base.bean

class BindRelationRequest {
    var action: String? = null
    var category: String? = null
    var friend_level: String? = null
    var giftId: String? = null
    var rose_count: String? = null
    var targetId: String? = null
    var scene: String? = null
    var room_type: String? = null
    var room_id: String? = null
    var pay_member_config: String? = null
    var unlock_member: String? = null
    var cupid: String? = null
    var mode: String? = null
    /** The page the request comes from, and the gift's price in roses (handed to the first-pay page). */
    var page_from: String? = null
    var gift_price: Int? = null
}
