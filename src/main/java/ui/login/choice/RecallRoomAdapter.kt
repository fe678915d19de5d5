/*
 * Lists guest rooms for a recall screen, each with avatar, age, province and a fixed live-status
 * animation and label, and tracks a single selected room. setRooms fills the list, and tapping a
 * row clears every room's isSelect flag, marks the tapped one, stores it in selectedRoom and
 * redraws. The call button, hidden on the selected row, opens the room by id. On success it
 * attaches an event key chosen from recallBean's gift type, opens the room, shows any reception
 * message and finishes the hosting activity. The same gift type also picks the tracking event sent
 * on each call tap.
 */
package ui.login.choice

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.login.bean.GuestRoom
import com.daltavia.ui.login.bean.UserRecallBean
import com.daltavia.utils.LiveRouter
import util.StringUtils
import me.daltavia.R
import ui.binding.ItemRecallRoomBinding
import image.ImageLoader
import zj.EventTracker
import com.obrovan.core.common.utils.ToastUtil

class RecallRoomAdapter(
    private val context: Context,
    val recallBean: UserRecallBean?
) : RecyclerView.Adapter<RecallRoomAdapter.RoomViewHolder>() {

    /**
     * Holds its own list, but the GuestRoom objects are the caller's, so isSelect changes made
     * here are visible on them.
     */
    private val rooms = ArrayList<GuestRoom>()

    /**
     * Null until a row is tapped; setRooms does not reset it.
     */
    var selectedRoom: GuestRoom? = null

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        // getOrNull gives null instead of throwing when the position is outside the current list.
        val room = rooms.getOrNull(position)
        holder.binding.llRoom.setBackgroundResource(if (room?.isSelect == true) R.drawable.recall_room_selected_bg else R.drawable.recall_room_normal_bg)
        ImageLoader.loadImage(holder.binding.ivAvatar, room?.avatar)
        holder.binding.svgStatus.setSvg("live_status_white_new.svga")
        holder.binding.tvStatus.text = "连线中"
        holder.binding.tvAge.text = "${room?.age}岁"
        holder.binding.tvProvince.text = room?.province
        // The selected room shows a check mark instead of the call button; other rows show the
        // button.
        holder.binding.tvCall.visibility = if (room?.isSelect == true) View.GONE else View.VISIBLE
        holder.binding.tvCall.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                LiveRouter.openRoomById(v.context, "${room?.room_id}", VideoRoomExt.build()
                    .setReceptionMember("${room?.id}")
                    .setCallBack(object : VideoRoomExt.CallBack{
                        override fun onSuccess(room: VideoRoom, videoRoomExt: VideoRoomExt?) {
                            // Kotlin's nullable equals returns false for a null gift type, so a
                            // missing gift or type falls through to the empty key, for example
                            // "experience_card" maps to the second key.
                            val key = when {
                                recallBean?.gift?.gift_type.equals("gift") -> "欢迎大r召回"
                                recallBean?.gift?.gift_type.equals("experience_card") -> "欢迎相亲召回"
                                else -> ""
                            }
                            videoRoomExt?.setExtRefreEvent(key)
                            LiveRouter.openRoom(v.context, room, videoRoomExt)
                            if (!StringUtils.isEmpty(room.reception_msg)) {
                                ToastUtil.show(room.reception_msg)
                            }
                            // Finishes only when the view's context is an Activity, closing the
                            // recall screen once the room has opened.
                            if (v.context is Activity) {
                                (v.context as Activity).finish()
                            }
                        }

                        // Failure and error leave the screen as it is, with no message shown.
                        override fun onFailure(t: Throwable?) {

                        }

                        override fun onError(videoRoom: VideoRoom?) {

                        }
                    }))
                // Runs right after the open request is started, so the event is sent whether or
                // not the room later opens.
                if (recallBean?.gift?.gift_type.equals("gift")) {
                    EventTracker.trackEvent("欢迎大r召回","切换用户去看看")
                } else if (recallBean?.gift?.gift_type.equals("experience_card")) {
                    EventTracker.trackEvent("欢迎相亲召回","切换用户去看看")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        holder.binding.ivSelected.visibility = if (room?.isSelect == true) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                // Clearing every flag first keeps at most one room selected.
                for (r in rooms) {
                    r.isSelect = false
                }
                selectedRoom = rooms.getOrNull(position)
                rooms.getOrNull(position)?.isSelect = true
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        return RoomViewHolder(ItemRecallRoomBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class RoomViewHolder(val binding: ItemRecallRoomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list is ignored and keeps the current rooms; otherwise the contents are replaced and
     * every row is redrawn.
     */
    fun setRooms(dataList: ArrayList<GuestRoom>?) {
        dataList?.let {
            rooms.clear()
            rooms.addAll(dataList)
            notifyDataSetChanged()
        }
    }
}
