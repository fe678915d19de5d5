/*
 * Server answer of the reception check for a new member: the video room the member is sent to, and
 * how the reception screen looks (the new A/B layout or the family one, its background, button
 * text and the waiting preview's seconds). The register reception page also reads where the offer
 * comes from, its test group and source material, whether it follows registration, and its
 * title, message, icon and button text.
 */
package com.daltavia.ui.login.bean

import com.daltavia.ui.live.video.bean.VideoRoom
import java.io.Serializable

class RegisterLiveReceptionBean : Serializable {
    var video_room_info: VideoRoom? = null
    var isNewAb: Boolean = false
    var isFamilyReception: Boolean = false
    var new_group: String? = null
    var bg_url: String? = null
    var button_msg: String? = null
    var seconds: Int? = null
    var from: String? = null
    var group: String? = null
    var source_material: String? = null
    @JvmField var in_register: Boolean = false
    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var icon: String? = null
    @JvmField var button: String? = null

    fun getIn_register(): Boolean = in_register
    fun getTitle(): String? = title
    fun getMessage(): String? = message
    fun getIcon(): String? = icon
    fun getButton(): String? = button

    /** The new A/B reception layout is offered. */
    fun isNewReception(): Boolean = isNewAb
}
