/*
 * The blind box a blind-box gift comes from (its gift's ext JSON): the room (scene_id) where it was
 * opened.
 */
package com.daltavia.ui.live.video.bean

import helper.JsonConverter

class BlindBoxBean {
    var scene_id: String? = null

    companion object {
        /** The blind box read from a gift's ext JSON; null when there is none or it can't be read. */
        @JvmStatic
        fun getGiftBlindBox(ext: String?): BlindBoxBean? = JsonConverter.fromJson(ext, BlindBoxBean::class.java)
    }
}
