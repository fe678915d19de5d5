/*
 * Gives rows their own layout, hides the live-status and marker areas, and binds type tags through
 * an icon image and a text label. Each bind first resets the status animation and text to
 * defaults, then overwrites them for audio or unvisible rooms. This way a recycled row never keeps
 * an earlier room's state. The find helpers look up views by id on every call and cache nothing,
 * so the same view may be searched several times per bind.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.bean.Markers
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.view.common.LiveVideoSvgView
import java.util.ArrayList
import util.StringUtils
import me.daltavia.R

class OrangeMeetVestVideoRoomListAdapter(context: Context, list: ArrayList<VideoRoom>?, mIsTabVideoList: Boolean) :
    VestVideoRoomListAdapter(context, list, mIsTabVideoList) {

    /**
     * Inflates with the parent so layout params resolve, but with attachToRoot false, because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.vest_orange_meet_video_room_list_item, parent, false)
        return VideoRoomViewHolder(itemView)
    }

    override fun bindLiveStatus(item: View, room: VideoRoom) {
        // The status container is hidden for every room. The animation and text below are still
        // set inside it.
        findLayoutLiveStatus(item)?.visibility = View.GONE
        // The defaults are written first, so a room that is neither audio nor unvisible ends with
        // the pink animation and empty text.
        findLiveStatusSvgView(item)?.setSvg("live_status_pink.svga")
        findLiveStatusText(item)?.text = ""
        when {
            room.isAudioBlindDate() -> {
                findLiveStatusSvgView(item)?.setSvg("live_status_green.svga")
                findLiveStatusText(item)?.text = "语音连麦"
            }

            // Checked after audio, so an audio room that is also unvisible keeps the green status.
            room.unvisible -> {
                findLiveStatusSvgView(item)?.setSvg("live_status_purple.svga")
                findLiveStatusText(item)?.text = "专属连麦"
            }
        }
    }

    override fun bindTags(item: View, room: VideoRoom) {
        // Rooms that are neither audio nor private pass 0, which leaves the ImageView with no
        // drawable and clears a recycled row's icon. Audio wins when a room is both.
        findLogoImage(item)?.setImageResource(
            if (room.isAudioBlindDate()) R.drawable.vest_live_audio_tag_icon else if (room.isPrivateVideo()) R.drawable.vest_live_video_tag_icon else 0
        )
        // Party rooms get a label here even though they get no icon above.
        when {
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
        // Reads back the label just set: the empty string from the else branch hides the view, and
        // any type word shows it.
        findLiveStateText(item)?.visibility =
            if (StringUtils.isEmpty(findLiveStateText(item)?.text.toString())) View.GONE else View.VISIBLE
    }

    override fun bindMarkers(
        item: View?,
        room: VideoRoom?,
        markerPlus: List<Markers>?,
        markers: Markers?
    ): Boolean {
        // Hides the marker container and clears and hides the plus text whatever markers are
        // passed in, then returns true.
        item?.findViewById<View>(R.id.layout_marker)?.visibility = View.GONE
        item?.findViewById<TextView>(R.id.text_marker_plus)?.let {
            it.text = ""
            it.visibility = View.GONE
        }
        return true
    }

    /**
     * Hides the marker container regardless of the marker or room given, then returns true.
     */
    override fun bindMarkerView(item: View?, marker: Markers?, newMarker: Boolean, room: VideoRoom?): Boolean {
        item?.findViewById<View>(R.id.layout_marker)?.visibility = View.GONE
        return true
    }

    fun findLiveStatusText(view: View): TextView? {
        return view.findViewById(R.id.text_live_status)
    }

    fun findLiveStateText(view: View): TextView? {
        return view.findViewById(R.id.txt_liveState)
    }

    fun findLiveStatusSvgView(view: View): LiveVideoSvgView? {
        return view.findViewById(R.id.svg_live_status)
    }

    fun findLayoutLiveStatus(view: View): View? {
        return view.findViewById(R.id.layout_live_status)
    }

    fun findLogoImage(view: View): ImageView? {
        return view.findViewById(R.id.image_logo)
    }

    /**
     * Empty override, so no per-position background is applied.
     */
    override fun applyItemBackground(item: View, pos: Int) {

    }
}
