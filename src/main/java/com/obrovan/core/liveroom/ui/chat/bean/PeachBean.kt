/*
 * Peach display state: text, whether to light the captain's heart, a grey-out flag and sign-in
 * fields.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository

class PeachBean : AliPayRepository() {

    var content: String? = null
    //是否要为房主点亮心
    var is_give_peach_to_captain: Boolean = false
    //是否置灰
    var is_gray: Boolean = false

    /** The grey flag as the room chat's medal builder reads and sets it. */
    @JvmName("grayFlag")
    fun is_gray(): Boolean = is_gray

    @JvmName("putGrayFlag")
    fun set_gray(value: Boolean) {
        is_gray = value
    }

    var sign_days: String? = null
    var single_party_sign: String? = null
}
