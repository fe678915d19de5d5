/*
 * Loads avatars with an 8 dp rounded corner and binds type tags with its own background drawables.
 * Label text and its visibility follow the shared two-pass scheme: the tag container and label are
 * each set from the same ordered room checks. The label is then shown only when it holds text.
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

class YuanHuaVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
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
            // Left at 0 for untyped rooms, so setBackgroundResource clears the old background.
            var resId = 0
            when {
                // Audio is checked first, so a room that is both audio and private gets the audio
                // background.
                room.isAudioBlindDate() -> {
                    it.visibility = View.VISIBLE
                    resId = R.drawable.yuanhua_vest_live_audio_tag_bg//语音
                }

                room.isPrivateVideo() -> {
                    it.visibility = View.VISIBLE
                    resId = R.drawable.yuanhua_vest_live_private_tag_bg//专属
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

            // Only the label reflects party rooms; their tag container was hidden above.
            room.isPartyRoom() -> {
                tvLiveState?.text = "聚会"
            }

            else -> {
                // Cleared so a reused row does not keep the previous room's label.
                tvLiveState?.text = ""
            }
        }
        // Reads back the text just set: the else branch's empty string hides the label, and any
        // type word shows it.
        tvLiveState?.visibility = if (tvLiveState?.text?.toString()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
