/*
 * One gift of a room's wish list: the gift (picture, name, price in roses, id, and the title
 * member's avatar when the gift is titled) and how many of it were given out of the wished total.
 */
package com.daltavia.feature.live.wish.bean

import java.io.Serializable

class GiftListBean : Serializable {
    var gift: WishGift? = null
    var progress: Int? = null
    var total: Int? = null

    class WishGift : Serializable {
        var gift_id: String? = null
        var name: String? = null
        var price: Int? = null
        var static: String? = null
        var title: Title? = null
    }

    /** The member the gift is titled after. */
    class Title : Serializable {
        var avatar: String? = null
    }
}
