/*
 * Binds tags with the shared drawables, looking views up through private find helpers that call
 * findViewById each time. The tag container gets a background for audio or private rooms and is
 * hidden otherwise. A separate when then sets the label, and whether that label is empty decides
 * its visibility.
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
import util.StringUtils
import me.daltavia.R

class XianBanVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    /**
     * Runs only when the view has a context, with the default avatar drawable as placeholder.
     */
    override fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        avatarView?.context?.let {
            ImageLoader.getInstance()
                .load(it, avatarView, avatarUrl, R.drawable.vest_default_avatar)
        }
    }

    /**
     * Empty override, so no per-position background is applied.
     */
    override fun applyItemBackground(item: View, pos: Int) {
    }

    override fun bindTags(item: View, room: VideoRoom) {
        // Inside this block the container is looked up again by id; that resolves to the same view
        // as it.
        findLayoutLiveTag(item)?.let {
            // Left at 0 for untyped rooms, which clears any background from an earlier bind.
            var resId = 0
            when {
                // Audio is tested before private, so a room matching both gets the audio
                // background.
                room.isAudioBlindDate() -> {
                    findLayoutLiveTag(item)?.visibility = View.VISIBLE
                    resId = R.drawable.vest_live_audio_tag_bg//语音
                }

                room.isPrivateVideo() -> {
                    findLayoutLiveTag(item)?.visibility = View.VISIBLE
                    resId = R.drawable.vest_live_private_tag_bg//专属
                }

                else -> {
                    findLayoutLiveTag(item)?.visibility = View.GONE
                }
            }
            it.setBackgroundResource(resId)
        }

        when {
            // Party rooms get a label but no tag background.
            room.isAudioBlindDate() -> {
                findLiveStateText(item)?.text = "语音"
            }

            room.isPrivateVideo() -> {
                findLiveStateText(item)?.text = "专属"
            }

            room.isPartyRoom() -> {
                findLiveStateText(item)?.text = "聚会"
            }

            else -> {
                findLiveStateText(item)?.text = ""
            }
        }

        // An empty label hides the view and any set label shows it, so this must run after the
        // when above.
        findLiveStateText(item)?.visibility = if (StringUtils.isEmpty(findLiveStateText(item)?.text.toString())) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun findLiveStateText(view: View): TextView? {
        return view.findViewById(R.id.txt_liveState)
    }

    private fun findLayoutLiveTag(view: View): View? {
        return view.findViewById(R.id.layout_live_tag)
    }
}
