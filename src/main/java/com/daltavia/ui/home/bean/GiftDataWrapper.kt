/*
 * The quality-user bonus answer: whether the member is a quality user and the gifts given.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

class GiftDataWrapper : Serializable {
    var isQualityUser: Boolean = false
    var giftDataList: ArrayList<GiftDataBean>? = null
}
