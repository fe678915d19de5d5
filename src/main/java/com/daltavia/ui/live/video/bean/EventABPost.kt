/*
 * A top notification pushed by the server (title, text, icon and the link to open), shown on the
 * main screen's notification queue.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class EventABPost : Serializable {
    var title: String? = null
    var content: String? = null
    var icon: String? = null
    var url: String? = null
    /** Set to "vip" when the member has just bought VIP. */
    var payForVip: String? = null

    override fun toString(): String = "EventABPost(title=$title, content=$content, url=$url)"
}
