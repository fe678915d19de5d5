/*
 * What the PK room page does for its presenter tools: the room-PK entry (人气对抗) and the magic
 * emoji entry hand their taps to it.
 */
package com.daltavia.ui.live.pk_live.tools

interface PkToolListener {
    fun onClickGaldeToBtn()

    fun onClickMagicEmoji()
}
