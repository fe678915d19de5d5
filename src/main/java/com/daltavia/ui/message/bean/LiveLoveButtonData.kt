/*
 * Holds optional audio and video button and task texts, plus an is_new_ui flag that defaults to
 * false.
 */
package com.daltavia.ui.message.bean

import java.io.Serializable

data class LiveLoveButtonData(
    val audio_button_desc: String? = null,
    val video_button_desc: String? = null,
    val videoLiveTaskDesc: String? = null,
    val audioLiveTaskDesc: String? = null,
    var is_new_ui: Boolean? = false,
) : Serializable
