/*
 * Styles the live-status views of a member card (the status text, the live animation, the ring
 * behind the avatar and the live badge) from the member's LiveStatus, and returns the colour text
 * the caller paints its own ring and icon with. A member who is not live gets the views hidden and
 * no colour.
 */
package com.daltavia.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.daltavia.ui.me.bean.LiveStatus

class LiveStatusStyler {

    fun bindLiveStatus(
        liveStatus: LiveStatus?,
        context: Context?,
        textView: TextView?,
        animView: View?,
        avatarBg: View?,
        extraView: View?,
        liveLayout: View?
    ): String? {
        val live = liveStatus != null && liveStatus.is_live
        val visibility = if (live) View.VISIBLE else View.GONE
        textView?.visibility = visibility
        animView?.visibility = visibility
        avatarBg?.visibility = visibility
        extraView?.visibility = visibility
        liveLayout?.visibility = visibility
        if (!live) return null
        textView?.text = liveStatus?.simple_desc ?: liveStatus?.desc ?: ""
        return colorOf(liveStatus)
    }

    /** The same styling, under the names the conversation list's pinned live-room row passes its views by. */
    fun render(
        liveStatus: LiveStatus?,
        context: Context?,
        tvLiveStatus: TextView?,
        svgLiveStatus: View?,
        viewLiveStatusBg: View?,
        layoutInspection: View?,
        layoutStatus: View?
    ): String? = bindLiveStatus(liveStatus, context, tvLiveStatus, svgLiveStatus, viewLiveStatusBg, layoutInspection, layoutStatus)

    /** The same styling, under the name the say-hi member cards call it by. */
    fun styleLiveStatus(
        liveStatus: LiveStatus?,
        context: Context?,
        textView: TextView?,
        animView: View?,
        avatarBg: View?,
        extraView: View?,
        liveLayout: View?
    ): String? = bindLiveStatus(liveStatus, context, textView, animView, avatarBg, extraView, liveLayout)

    /**
     * The video list's recommend card: cover, loading view and badge follow the live state, the
     * avatar container gets the scene's colour behind it; textView (may be null) shows the status.
     */
    fun style(
        liveStatus: LiveStatus?,
        context: Context?,
        cover: View?,
        loading: View?,
        container: View?,
        textView: TextView?,
        badge: View?
    ): String? = bindLiveStatus(liveStatus, context, textView, cover, null, loading, badge).also {
        container?.setBackgroundColor(if (it != null) android.graphics.Color.parseColor(it) else android.graphics.Color.TRANSPARENT)
    }

    /** Colour text of a live scene: audio rooms and all others each have their own. */
    fun colorOf(liveStatus: LiveStatus?): String =
        if (liveStatus?.scene_type?.value?.contains("audio") == true) AUDIO_COLOR else DEFAULT_COLOR

    companion object {
        const val DEFAULT_COLOR = "#FF4D7E"
        const val AUDIO_COLOR = "#7B61FF"
    }
}
