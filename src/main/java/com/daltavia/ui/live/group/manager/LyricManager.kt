/*
 * Shows the group room's KTV lyrics in the bound text view: the title until the first line starts,
 * then the line at the song's position and the ones after it (a short view shows the current line,
 * the full view the rest of the song). The singer's panel follows its own mixing position each
 * second and sends it to the room on the channel's data stream (opened on first use; streamId 0
 * means none yet); the others get the position from that stream through setPosition.
 */
package com.daltavia.ui.live.group.manager

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.ui.live.base.model.LyricsInfo
import java.nio.ByteBuffer

class LyricManager(private val rtcService: IRtcService) {
    var streamId = 0

    private var view: TextView? = null
    private var lyricsInfo: LyricsInfo? = null
    private var position = 0
    private val handler = Handler(Looper.getMainLooper())

    private val singerTicker = object : Runnable {
        override fun run() {
            setPosition(rtcService.getAudioMixingCurrentPosition())
            if (streamId <= 0) {
                streamId = rtcService.createDataStream()
            }
            if (streamId > 0) {
                rtcService.sendStreamMessage(streamId, ByteBuffer.allocate(4).putInt(position).array())
            }
            handler.postDelayed(this, 1000)
        }
    }

    fun bind(view: TextView?) {
        this.view = view
        render()
    }

    fun show(lyricsInfo: LyricsInfo?, isSinger: Boolean) {
        handler.removeCallbacks(singerTicker)
        this.lyricsInfo = lyricsInfo
        render()
        if (isSinger && lyricsInfo != null) {
            handler.postDelayed(singerTicker, 1000)
        }
    }

    fun setPosition(position: Int) {
        this.position = position
        render()
    }

    fun stop() {
        handler.removeCallbacks(singerTicker)
        lyricsInfo = null
        position = 0
        view?.text = ""
    }

    private fun render() {
        val info = lyricsInfo ?: return
        val current = info.lines.indexOfLast { it.startMs <= position }
        view?.text = if (current < 0) {
            info.title.orEmpty()
        } else {
            info.lines.subList(current, info.lines.size).joinToString("\n") { it.text }
        }
    }
}
