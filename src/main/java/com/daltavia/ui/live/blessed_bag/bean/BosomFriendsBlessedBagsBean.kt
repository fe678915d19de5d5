/*
 * Server answer of POST v3/relations/bosom_friends_blessed_bags: the bags on offer.
 */
package com.daltavia.ui.live.blessed_bag.bean

import java.io.Serializable

class BosomFriendsBlessedBagsBean : Serializable {
    var blessed_bag: ArrayList<RalnoLinBean>? = null
}
