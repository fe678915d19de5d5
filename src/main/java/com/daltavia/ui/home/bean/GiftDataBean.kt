/*
 * One gift of the quality-user bonus: its name, picture and how many.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

class GiftDataBean : Serializable {
    var gift_id: String? = null
    var name: String? = null
    var icon_url: String? = null
    var count: Int = 0
}
