/*
 * Red packet info from the family live room API: whether to show it, its texts, button label,
 * amount and whether today's on-mic task is finished (1).
 */
package com.daltavia.feature.live.familyroom.redpacket.bean

import java.io.Serializable

class RedPacketInfoResponse : Serializable {
    var show: Boolean = false
    var title: String? = null
    var desc: String? = null
    var explain: String? = null
    var button: String? = null
    var money: String? = null
    var today_mic_finish: Int = 0
}
