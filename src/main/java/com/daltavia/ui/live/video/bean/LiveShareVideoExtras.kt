/*
 * Entry details of a live room opened from a share: the entry type, who shared it and the anchor.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class LiveShareVideoExtras : Serializable {
    var from: String = ""
    var share_member: String = ""
    var anchor_member: String = ""
}
