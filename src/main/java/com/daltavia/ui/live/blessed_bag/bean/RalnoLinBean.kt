/*
 * One blessed bag a bosom friend can open in a room.
 */
package com.daltavia.ui.live.blessed_bag.bean

import java.io.Serializable

class RalnoLinBean : Serializable {
    var id: String? = null
    var name: String? = null
    var icon_url: String? = null
    var count: Int = 0
}
