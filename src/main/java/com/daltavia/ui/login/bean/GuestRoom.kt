/*
 * A room offered on the recall screen: its host (id, avatar, age, province), the room id, and
 * whether the member picked it (isSelect, kept by the list).
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

class GuestRoom : Serializable {
    var id: String? = null
    var room_id: String? = null
    var avatar: String? = null
    var age: Int? = null
    var province: String? = null
    var isSelect: Boolean = false
}
