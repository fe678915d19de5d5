/*
 * Replaces the shared room-list adapter's avatar loading and tag binding, and leaves the rest of
 * the row binding to the base class. bindTags makes two separate outputs from the room type: a
 * background on the tag container and a short text label. The label's visibility is then read back
 * from the text that was just set, so the two when blocks must stay in order.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.ImageLoader
import java.util.ArrayList
import me.daltavia.R

class GuYouVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    /**
     * Loads only when the view and its context both exist; otherwise nothing happens. The default
     * avatar drawable is passed as the placeholder.
     */
    override fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        avatarView?.context?.let {
            ImageLoader.getInstance()
                .load(it, avatarView, avatarUrl, R.drawable.vest_default_avatar)
        }
    }

    /**
     * Empty override, so the base class's background step does nothing for this adapter.
     */
    override fun applyItemBackground(item: View, pos: Int) {
    }

    override fun bindTags(item: View, room: VideoRoom) {
        val layoutLiveTag = item.findViewById<View>(R.id.layout_live_tag)
        val tvLiveState: TextView? = item.findViewById(R.id.txt_liveState)
        layoutLiveTag?.let {
            // Starts at 0 so the else branch passes 0 to setBackgroundResource, which clears any
            // background left from a room bound earlier to this reused row.
            var drawableId = 0
            // Audio is tested before private, so a room that matches both gets the audio
            // background.
            when {
                room.isAudioBlindDate() -> {
                    it.visibility = View.VISIBLE
                    drawableId = R.drawable.vest_live_audio_tag_bg//语音
                }

                room.isPrivateVideo() -> {
                    it.visibility = View.VISIBLE
                    drawableId = R.drawable.vest_live_private_tag_bg//专属
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
            it.setBackgroundResource(drawableId)
        }
        when {
            // Only this block checks for party rooms, so a party room shows a label while its tag
            // container stays hidden.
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
                // The label is cleared, not skipped, so a reused row does not keep the previous
                // room's label.
                tvLiveState?.text = ""
            }
        }
        // The label is visible only when a branch above set non-empty text. The else branch's
        // empty string hides it.
        tvLiveState?.visibility = if (tvLiveState?.text?.toString()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
