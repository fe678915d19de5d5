/*
 * A room in the find-friend room lists: its id, name, category and recommendation id, the label
 * image and how many are online.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

open class FindFriendRoomBean : Serializable {
    var room_id: String? = null
    var room_name: String? = null
    var category: String? = null
    var recom_id: String? = null
    var label_url: String? = null
    var online_num: Int = 0
}
