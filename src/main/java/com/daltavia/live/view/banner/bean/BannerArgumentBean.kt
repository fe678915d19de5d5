/*
 * Mutable holder of nullable room and conversation arguments; LiveImageFragment reads mode and
 * sets show_red_dot to "1" on each banner tap.
 */
package com.daltavia.live.view.banner.bean

import annotation.Inject

@Inject
class BannerArgumentBean {
    var conversation_id: String? = null
    var conversation_other_member_id: String? = null
    var cupidId: String? = null
    var live_id: String? = null
    var new_room_id: String? = null
    var room_id: String? = null
    var chat_room_id: String? = null
    var mode: String? = null
    var scence: String? = null
    var show_red_dot: String? = null
}
