/*
 * The peach count a web page reports for the small team (single team) room, read from the page's JSON.
 */
package com.daltavia.feature.live.singleteam.bean.event

import java.io.Serializable

class WebPeachCount : Serializable {
    var count: Int = 0
    var room_id: String? = null
}
