/*
 * Shows the room type only as a logo icon; the tag container and the live-status area stay hidden.
 * The icon id comes from a lookup by resource name that falls back to a shared drawable, so the
 * icon still resolves when the named drawable is absent from the package.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.view.common.LiveVideoSvgView
import java.util.ArrayList
import me.daltavia.R

class ShuJianVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    fun findLayoutLiveTag(view: View): View? {
        return view.findViewById(R.id.layout_live_tag)
    }

    private fun findLogoImage(view: View): ImageView? {
        return view.findViewById(R.id.image_logo)
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists in this package, and takeIf
     * turns that 0 into defaultId. For example, a missing "shujian_vest_live_audio_tag_icon"
     * yields vest_live_audio_tag_icon. The lookup by name runs on every call.
     */
    fun getDrawableIdByName2(name: String, defaultId: Int): Int {
        return context.resources.getIdentifier(
            name,
            "drawable",
            context.packageName
        ).takeIf { it != 0 } ?: defaultId
    }

    /**
     * Hides the status container and resets its animation and text for every room, whatever its
     * type.
     */
    override fun bindLiveStatus(item: View, room: VideoRoom) {
        item.findViewById<View>(R.id.layout_live_status)?.visibility = View.GONE
        item.findViewById<LiveVideoSvgView>(R.id.svg_live_status)
            ?.setSvg("live_status_pink.svga")
        item.findViewById<TextView>(R.id.text_live_status)
            ?.text = ""
    }

    override fun applyItemBackground(item: View, pos: Int) {
    }

    override fun bindTags(item: View, room: VideoRoom) {
        // Only the else branch yields 0, because both named lookups fall back to a non-zero
        // default. Audio is tested before private.
        val tableId = when {
            room.isAudioBlindDate() -> getDrawableIdByName2(
                "shujian_vest_live_audio_tag_icon", R.drawable.vest_live_audio_tag_icon
            )
            room.isPrivateVideo() -> getDrawableIdByName2(
                "shujian_vest_live_video_tag_icon", R.drawable.vest_live_video_tag_icon
            )
            else -> 0
        }

        // Hidden for every room, so only the logo image shows the tag.
        findLayoutLiveTag(item)?.visibility = View.GONE
        findLogoImage(item)?.also { imageView ->
            tableId.takeIf {
                it != 0
            }?.let {
                imageView.setImageResource(it)
                imageView.visibility = View.VISIBLE
            } ?: run {
                imageView.setImageDrawable(null)
                imageView.visibility = View.GONE
            }
        }
    }
}
