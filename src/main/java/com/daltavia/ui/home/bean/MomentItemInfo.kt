/*
 * One moment of a member card's album: its kind ("video" or "image") and its picture.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

class MomentItemInfo : Serializable {
    var image_type: String? = null
    var image_url: String? = null
}
