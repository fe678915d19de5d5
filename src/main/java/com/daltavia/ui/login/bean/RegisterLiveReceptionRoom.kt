/*
 * The reception room offered to a new member on the register reception page: its id and kind
 * ("VideoRoom" for a video room), and the page's tracking title, carried on to the home screen.
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

class RegisterLiveReceptionRoom : Serializable {
    var room_id: String? = null
    var room_type: String? = null
    private var sensor_title: String? = null

    fun setSensorTitle(title: String?) {
        sensor_title = title
    }

    fun getSensorTitle(): String? = sensor_title
}
