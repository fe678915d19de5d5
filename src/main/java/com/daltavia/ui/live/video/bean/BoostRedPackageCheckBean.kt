/*
 * The red-envelope check: room_id names the live room that has a red envelope to grab now (empty
 * when none); the other fields describe it.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class BoostRedPackageCheckBean : Serializable {
    var room_id: String? = null
    var mode: String? = null
    var avatar_url: String? = null
    var count_down: Long = 0L
}
