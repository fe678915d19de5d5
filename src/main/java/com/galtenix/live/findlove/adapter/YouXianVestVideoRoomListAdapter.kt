/*
 * Loads avatars with an 8 dp rounded corner and binds type tags by using the shared icon drawables
 * as the tag container's background. Label text and its visibility follow the same two-pass scheme
 * as the other variants: the label is set from the room type, then shown only when non-empty.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.bean.VideoRoom
import java.util.ArrayList
import common.DensityUtils
import me.daltavia.R
import imageutil.ImageViewLoader

class YouXianVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    /**
     * Skips loading when the view is null. The 8 dp radius is converted to pixels by DensityUtils.
     */
    override fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        avatarView?.let {
            ImageViewLoader.loadImage(
                it,
                avatarUrl,
                R.drawable.vest_default_avatar, roundRadius = DensityUtils.dp2px(8)
            )
        }
    }

    /**
     * Empty override, so no per-position background is applied.
     */
    override fun applyItemBackground(item: View, pos: Int) {

    }

    override fun bindTags(item: View, room: VideoRoom) {
        val layoutLiveTag = item.findViewById<View>(R.id.layout_live_tag)
        val tvLiveState: TextView? = item.findViewById(R.id.txt_liveState)
        layoutLiveTag?.let {
            // Stays 0 for rooms that are neither audio nor private, so the background is removed
            // for them.
            var resId = 0
            when {
                // Audio is tested first and wins over private.
                room.isAudioBlindDate() -> {
                    it.visibility = View.VISIBLE
                    // An icon drawable is set as the container's background, not as an image
                    // source.
                    resId = R.drawable.vest_live_audio_tag_icon
                }

                room.isPrivateVideo() -> {
                    it.visibility = View.VISIBLE
                    resId = R.drawable.vest_live_video_tag_icon
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
            it.setBackgroundResource(resId)
        }

        when {
            room.isAudioBlindDate() -> {
                tvLiveState?.text = "语音"
            }

            room.isPrivateVideo() -> {
                tvLiveState?.text = "专属"
            }

            // Party rooms get a label while their tag container stays hidden.
            room.isPartyRoom() -> {
                tvLiveState?.text = "聚会"
            }

            else -> {
                tvLiveState?.text = ""
            }
        }
        // Shown only for non-empty text, so the else branch hides the label.
        tvLiveState?.visibility = if (tvLiveState?.text?.toString()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
