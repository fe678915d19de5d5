/*
 * What a room fragment inside a live container page offers its hosts: LiveContainerFragment
 * releases, stops and leaves it when the page is cleared; BaseLiveRoomActivity reads its room,
 * stops it, tells it the activity finished and hands it activity results.
 */
package com.obrovan.core.liveroom.ui

import android.content.Intent

interface BaseLiveContainerFragment {
    /** The room this fragment shows (a BaseLiveRoom, or a seven-seat Room). */
    val liveRoom: Any?

    fun releaseFragment()

    fun stopLive()

    fun apiLeaveLiveRoom()

    fun activityFinished()

    fun startActivityBackResult(requestCode: Int, resultCode: Int, data: Intent?)
}
