/*
 * Holds a nullable mutable list of avatar strings and a nullable gift_id.
 */
package com.daltavia.live.view.banner.bean

import base.BaseBean

class LiveSeriousGiftEffect : BaseBean() {
    var avatars: MutableList<String>? = null
    var gift_id: Int? = null
}
