/*
 * Process-wide live-room presence flag read by HarmonyWxUtils: room screens mark entry and exit.
 */
package com.daltavia.utils

object LiveRoomViewModel {
    @Volatile
    private var inLiveRoom = false

    @JvmStatic
    fun setInLiveRoom(value: Boolean) {
        inLiveRoom = value
    }

    @JvmStatic
    fun isInLiveRoom(): Boolean = inLiveRoom
}
