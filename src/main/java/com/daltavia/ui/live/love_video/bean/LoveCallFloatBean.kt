/*
 * A 1v1 call kept running as a float window: who is called and how (mode, scene, source, price,
 * camera), when matching started, the member shown and the seconds left before it gives up.
 * MelveRenMatchFragmentNew builds it when the user leaves a waiting call; LoveCallFloatViewManager
 * shows it and can reopen the match screen from it.
 */
package com.daltavia.ui.live.love_video.bean

import app.room.RoomMode
import com.daltavia.ui.me.bean.V2Member
import java.io.Serializable

class LoveCallFloatBean : Serializable {
    var targetId: String? = null
    var mode: String? = null
    var source: Int = 0
    var scene: String? = null
    var startMatchTime: Long = 0L
    var freeType: Int = 0
    var desc: String? = null
    var originPrice: String? = null
    var cameraIsOpen: Boolean = true
    var target: V2Member? = null
    var uniqueId: String? = null
    var countdown: Long = 0L

    /** True when this side is calling (the match screen went to the float), false when called. */
    var isSendCall: Boolean = true

    /** The member the float shows: the one being called. */
    val userId: String?
        get() = targetId

    val isAudioCall: Boolean
        get() = mode == RoomMode.audioMode()
}
