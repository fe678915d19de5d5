/*
 * Loads avatars without a corner radius, and binds type tags with its own background drawables and
 * labels that add a trailing character after the type word. The container background and the label
 * are set in two separate passes over the same room checks, and the label's visibility is derived
 * from the text just written.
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
import me.daltavia.R
import imageutil.ImageViewLoader

class YouYuVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {
    /**
     * Skips loading when the view is null; the default avatar drawable is passed as placeholder.
     */
    override fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        avatarView?.let {
            ImageViewLoader.loadImage(
                it,
                avatarUrl,
                R.drawable.vest_default_avatar
            )
        }
    }

    /**
     * Empty override, so the base class's background step does nothing here.
     */
    override fun applyItemBackground(item: View, pos: Int) {
    }

    override fun bindTags(item: View, room: VideoRoom) {
        val layoutLiveTag = item.findViewById<View>(R.id.layout_live_tag)
        val tvLiveState: TextView? = item.findViewById(R.id.txt_liveState)
        layoutLiveTag?.let {
            // 0 is kept for other rooms and clears a recycled row's background.
            var resId = 0
            when {
                // Audio is tested before private, so audio wins for a room matching both.
                room.isAudioBlindDate() -> {
                    it.visibility = View.VISIBLE
                    resId = R.drawable.youyu_vest_live_audio_tag_bg//语音
                }

                room.isPrivateVideo() -> {
                    it.visibility = View.VISIBLE
                    resId = R.drawable.youyu_vest_live_private_tag_bg//专属
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
            it.setBackgroundResource(resId)
        }

        when {
            room.isAudioBlindDate() -> {
                // All three type labels are non-empty, so any typed room shows its label below.
                tvLiveState?.text = "语音中"
            }

            room.isPrivateVideo() -> {
                tvLiveState?.text = "专属中"
            }

            room.isPartyRoom() -> {
                tvLiveState?.text = "聚会中"
            }

            else -> {
                // Clearing the label for untyped rooms is what hides it in the visibility check
                // below.
                tvLiveState?.text = ""
            }
        }
        // Shown only when a branch above set non-empty text.
        tvLiveState?.visibility = if (tvLiveState?.text?.toString()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
