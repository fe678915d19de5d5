/*
 * Room row adapter whose rows cycle through four background drawables by position. It reuses
 * BaseRoomItem's binding and then overrides the background and room name. The live-status
 * animation is picked first by audio type and then by category. The badge colour is then derived
 * from that same animation name, so the two always agree. The root-background hook does nothing,
 * so the background set by position is the one that stays. The lock icon is always hidden,
 * whatever the room's lock state is.
 */
package app.findfriend

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import com.daltavia.ui.home.bean.FindFriendRoomBean
import live.group.ktv.BaseRecyclerAdapter.BaseViewHolder
import me.daltavia.R
import util.StringUtils

class LiveStatusAdapter(
    context: Context,
    list: List<FindFriendRoomBean>?,
    isFirstLevelTab: Boolean,
) : BaseRoomItem(context, list, isFirstLevelTab) {
    /**
     * Backgrounds are picked by row position modulo the array size, so adding a drawable here
     * changes the cycle length.
     */
    private val backgroundResIds2 = intArrayOf(
        R.drawable.drawableLiveBg1,
        R.drawable.drawableLiveBg2,
        R.drawable.drawableLiveBg3,
        R.drawable.drawableLiveBg4
    )

    override fun getItemLayoutRes(): Int = R.layout.layoutLiveStatus

    override fun bindItem(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        // The base binding runs first, so the position background and the room name written below
        // replace whatever it set.
        super.bindItem(holder, data)
        val itemView = holder.itemView
        // A row with no adapter position (a negative value) is treated as position 0; position 5
        // picks index 1, drawableLiveBg2.
        val position = holder.bindingAdapterPosition.takeIf { it >= 0 } ?: 0
        itemView.findViewById<View>(R.id.viewIdRootLayout)
            ?.setBackgroundResource(backgroundResIds2[position % backgroundResIds2.size])
        itemView.findViewById<TextView>(R.id.viewIdRoomName)?.text =
            data?.room_name?.takeIf { !StringUtils.isEmpty(it) } ?: ""
    }

    /**
     * Audio rooms win over category, so an audio KTV room gets live_status_ktv.svga even if its
     * category is "chat". Otherwise an unknown or null category falls back to
     * live_status_white_new.svga.
     */
    override fun pickStatusSvga(data: FindFriendRoomBean?): String {
        if (data != null && data.isAudioType()) {
            return if (data.isKtv()) {
                "live_status_ktv.svga"
            } else {
                "live_status_white_audio.svga"
            }
        }
        return when (data?.category) {
            "makefriend_many" -> "live_status_pink.svga"
            "makefriend_openly" -> "live_status_pink.svga"
            "good_voice" -> "live_status_green.svga"
            "chat" -> "live_status_blue.svga"
            "ktv" -> "live_status_blue.svga"
            "video_room" -> "live_status_pink.svga"
            else -> "live_status_white_new.svga"
        }
    }

    override fun applyRootBackground(itemView: View, data: FindFriendRoomBean?) {
        //nothing to do by now.
    }

    /**
     * Derives the colour from pickStatusSvga, so "chat" gives live_status_blue.svga and #FFFFFF,
     * while a non-audio room with no category gives the white animation and #B291FF.
     */
    override fun applyCategoryColor(itemView: View, data: FindFriendRoomBean?) {
        val svga = pickStatusSvga(data)
        val color = when (svga) {
            "live_status_white_audio.svga",
            "live_status_white_new.svga",
            "live_status_ktv.svga" -> "#B291FF"
            else -> "#FFFFFF"
        }
        itemView.findViewById<StateLinearLayout>(R.id.viewIdLiveStatusLayout)?.normalBackgroundColor =
            Color.parseColor(color)
    }

    /**
     * The lock icon is hidden on every row, even when is_lock is true.
     */
    override fun updateLockIcon(itemView: View, data: FindFriendRoomBean?) {
        itemView.findViewById<ImageView>(R.id.viewIdLock)?.apply {
            visibility = View.GONE
        }
    }
}
