/*
 * One mic member's contribution entry shown on the video room's seat: the member (id, memberId),
 * the top contributor's avatar, the label text and the badge icon.
 */
package com.daltavia.ui.live.video.bean

class LiveDailyContribution {
    var id: String? = null
    var memberId: String? = null
    var avatar: String? = null
    var text: String? = null
    var icon: String? = null
}
