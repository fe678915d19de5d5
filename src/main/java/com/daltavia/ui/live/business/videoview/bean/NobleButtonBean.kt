/*
 * The noble badge on a video seat (IM VIDEO_ROOM_NOBEL): the seated member's id, the noble rank's
 * name and the badge art configured for that rank (null when none is configured).
 */
package com.daltavia.ui.live.business.videoview.bean

class NobleButtonBean {
    var id: String? = null
    var nobel: String? = null
    var url: String? = null
}
