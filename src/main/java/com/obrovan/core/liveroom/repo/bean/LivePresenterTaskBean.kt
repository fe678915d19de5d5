/*
 * The presenter's (cupid's) task in the room (v3/cupids/cupid_task_room_data, or the
 * CUPIDS_TASK_ROOM_DATA chat message): task id, level and name, what the next level needs, progress
 * in percent and the text shown under it.
 */
package com.obrovan.core.liveroom.repo.bean

class LivePresenterTaskBean {
    var id: String? = null
    var task_level: String? = null
    var task_name: String? = null
    var level_up_need: String? = null
    var level_percent: Int = 0
    var content: String? = null
}
