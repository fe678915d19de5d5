/*
 * The seven-seat audio room page of the live-room container; its room comes in the arguments the
 * container gives it. The page loads the room (GET v3/rooms_new/{id}), draws its eight seats (the
 * presenter on seat 0, guests on 1 to 7) with their contributions, and is the SevenRoomView its
 * SevenRoomPresenter works for: the join/leave reports, the KTV program and the contribution
 * effects. The room's presenter invites members to the seats through SevenBlindDateInviteDialog.
 */
package com.daltavia.ui.live.audio.seven

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import com.daltavia.model.ext.getStageMemberWithSeat
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil
import java.util.HashMap

class SevensRoomFragment : Fragment(), SevenRoomView {

    private var room: Room? = null
    private var presenter: SevenRoomPresenter? = null
    /** Seat ("0" to "7") to its contribution, as GET v3/rooms_new/{id}/mic_contribution gives it. */
    private val videoItems = HashMap<String, LiveContribution>()
    private val main = Handler(Looper.getMainLooper())

    /** The room id the container gave the page. */
    private fun argRoomId(): String? {
        @Suppress("DEPRECATION")
        return (arguments?.getSerializable(BaseLiveRoomActivity.getLiveRoom2Key()) as? BaseLiveRoom)?.room_id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sevens_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = SevenRoomPresenter(this, requireContext())
        view.requireViewById<View>(R.id.tv_seven_invite).setOnClickListener {
            SevenBlindDateInviteDialog.newInstance(room?.chat_room_id).show(childFragmentManager, "seven_invite")
        }
        loadRoom()
    }

    override fun onDestroyView() {
        if (room != null) presenter?.reportRoomStatus("leave")
        presenter?.release()
        presenter = null
        main.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun loadRoom() {
        val roomId = argRoomId() ?: return
        @Suppress("DEPRECATION")
        val from = (arguments?.getSerializable("live_room_ext") as? VideoRoomExt)?.from
        ApiResultHandler.getAppealService().getRoomDetail(roomId, true, System.currentTimeMillis(), from).enqueue(onMain(object : Callback<Room> {
            override fun onResponse(call: Call<Room>, response: Response<Room>) {
                val loaded = response.body()
                if (!response.isSuccessful || loaded == null) {
                    ToastUtil.show(ApiResultHandler.getErrorText(context, response))
                    return
                }
                showRoom(loaded)
            }

            override fun onFailure(call: Call<Room>, t: Throwable) {
                ToastUtil.show(ApiResultHandler.getExceptionText(context, "请求失败", t))
            }
        }))
    }

    private fun showRoom(loaded: Room) {
        room = loaded
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_seven_title).text = loaded.presenter?.nickname ?: loaded.room_id
        view.requireViewById<View>(R.id.tv_seven_invite).visibility = if (presenter?.isCurrentPresenter() == true) View.VISIBLE else View.GONE
        drawSeats()
        presenter?.reportRoomStatus("join")
        presenter?.loadKtvProgram(loaded)
        loadContributions(loaded)
    }

    private fun loadContributions(loaded: Room) {
        ApiResultHandler.getAppealService().getMicContribution(loaded.room_id).enqueue(onMain(object : Callback<HashMap<String, LiveContribution>> {
            override fun onResponse(call: Call<HashMap<String, LiveContribution>>, response: Response<HashMap<String, LiveContribution>>) {
                val items = response.body() ?: return
                videoItems.clear()
                videoItems.putAll(items)
                for ((seat, contribution) in items) seat.toIntOrNull()?.let { updateContribution(it, contribution) }
                presenter?.refreshContributions(videoItems)
                presenter?.playContributionEffects(videoItems)
            }

            override fun onFailure(call: Call<HashMap<String, LiveContribution>>, t: Throwable) {}
        }))
    }

    /** Seat 0 is the presenter's ("主持 name"), seats 1 to 7 a guest's ("n name") or free ("n 空位"). */
    private fun seatText(seat: Int): String {
        val member = room?.getStageMemberWithSeat(seat.toString())
        val name = member?.let { listOfNotNull(it.nickname, it.noble_name).joinToString(" ") } ?: "空位"
        val label = if (seat == 0) "主持" else seat.toString()
        val roses = videoItems[seat.toString()]?.rose_count ?: 0
        return if (roses > 0) "$label $name $roses" else "$label $name"
    }

    private fun drawSeats() {
        val seats = view?.findViewById<LinearLayout>(R.id.ll_seven_seats) ?: return
        seats.removeAllViews()
        for (seat in 0 until SevenRoomPresenter.SEAT_COUNT) {
            seats.addView(TextView(seats.context).apply {
                text = seatText(seat)
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(0, 8, 0, 8)
            })
        }
    }

    private fun <T> onMain(callback: Callback<T>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            main.post { if (view != null) callback.onResponse(call, response) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { if (view != null) callback.onFailure(call, t) }
        }
    }

    override fun getSevenRoom(): Room? = room

    override fun getFragment(): Fragment = this

    override fun refreshKtvView() {
        main.post {
            val ktv = view?.findViewById<TextView>(R.id.tv_seven_ktv) ?: return@post
            val program: VideoKtvProgram? = presenter?.getKtvProgram()
            ktv.visibility = if (program != null) View.VISIBLE else View.GONE
            ktv.text = "KTV"
        }
    }

    override fun updateContribution(seat: Int, contribution: LiveContribution?) {
        main.post {
            if (contribution != null) videoItems[seat.toString()] = contribution
            val seats = view?.findViewById<LinearLayout>(R.id.ll_seven_seats) ?: return@post
            (seats.getChildAt(seat) as? TextView)?.text = seatText(seat)
        }
    }

    override fun showReportViolationDialog(path: String) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage("举报该直播间违规？")
            .setPositiveButton("举报") { _, _ -> presenter?.reportScreenshot(path) }
            .setNegativeButton("取消", null)
            .show()
    }
}
