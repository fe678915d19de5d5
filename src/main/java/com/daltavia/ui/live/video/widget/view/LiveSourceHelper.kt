/*
 * The source text room events carry for a source code (the entry a member came from).
 */
package com.daltavia.ui.live.video.widget.view

object LiveSourceHelper {
    @JvmStatic
    fun getSource(code: Int): String = code.toString()
}
