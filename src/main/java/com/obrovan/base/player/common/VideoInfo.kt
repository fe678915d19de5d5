/*
 * The video that a player event is about (VideoPlayerListener callbacks): the source address it
 * was set with.
 */
package com.obrovan.base.player.common

data class VideoInfo(val url: String = "")
