/*
 * Loads avatars with rounded corners and binds type tags using its own background drawables. Like
 * the other variants, it hides the live-status area and resets its contents on every bind.
 * bindTags sets the tag container's background and the label in two separate passes over the same
 * room checks. The label's visibility then comes from the text it just received.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.view.common.LiveVideoSvgView
import java.util.ArrayList
import util.StringUtils
import common.DensityUtils
import me.daltavia.R
import imageutil.ImageViewLoader

class SiHuaVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    /**
     * Asks for a 12 dp corner radius, converted to pixels by DensityUtils. The view is passed
     * through even when null, leaving that case to ImageViewLoader.
     */
    override fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        ImageViewLoader.loadImage(
            avatarView,
            avatarUrl,
            R.drawable.vest_default_avatar, roundRadius = DensityUtils.dp2px(12)
        )
    }

    /**
     * Empty override, so the base class's background step does nothing here.
     */
    override fun applyItemBackground(item: View, pos: Int) {
    }

    override fun bindLiveStatus(item: View, room: VideoRoom) {
        // The same reset runs for every room, so a recycled row never shows a status.
        item.findViewById<View>(R.id.layout_live_status)?.visibility = View.GONE
        item.findViewById<LiveVideoSvgView>(R.id.svg_live_status)
            ?.setSvg("live_status_pink.svga")
        item.findViewById<TextView>(R.id.text_live_status)
            ?.text = ""
    }

    override fun bindTags(item: View, room: VideoRoom) {
        val layoutLiveTag = item.findViewById<View>(R.id.layout_live_tag)
        val tvLiveState: TextView? = item.findViewById(R.id.txt_liveState)
        layoutLiveTag?.let {
            // Stays 0 for rooms with no tag, and setBackgroundResource(0) then removes the old
            // background.
            var drawableId = 0
            when {
                // Audio is tested first, so it wins when a room is also private.
                room.isAudioBlindDate() -> {
                    it.visibility = View.VISIBLE
                    drawableId = R.drawable.sihua_vest_live_audio_tag_bg//语音
                }

                room.isPrivateVideo() -> {
                    it.visibility = View.VISIBLE
                    drawableId = R.drawable.sihua_vest_live_private_tag_bg//专属
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
            it.setBackgroundResource(drawableId)
        }

        when {
            // Party rooms get a label here although the container above stays hidden for them.
            room.isAudioBlindDate() -> {
                tvLiveState?.text = "语音"
            }

            room.isPrivateVideo() -> {
                tvLiveState?.text = "专属"
            }

            room.isPartyRoom() -> {
                tvLiveState?.text = "聚会"
            }

            else -> {
                tvLiveState?.text = ""
            }
        }
        // StringUtils.isEmpty checks the text just set, so the else branch's empty string hides
        // the label.
        tvLiveState?.visibility = if (StringUtils.isEmpty(tvLiveState?.text?.toString())) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
