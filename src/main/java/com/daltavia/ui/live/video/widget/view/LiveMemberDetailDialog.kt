/*
 * A member's detail card in a video room or a small team's room. Args: target_id, room_id (the
 * video room, or the small team when is_syrivel is set), nickname. Managers gag the member (chat
 * mute in a video room, team audio mute in a team's room) or force them out of the team's room;
 * anyone can open the team-join page. Clicks are reported as mutual click events.
 */
package com.daltavia.ui.live.video.widget.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.daltavia.feature.live.familymanage.FamilyManageViewModel
import family.manage.FamilyRepo
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import app.api.ApiResultHandler
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.live.base.view.GagDialog
import com.daltavia.model.live.RoomRole
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil
import zj.SensorsTracker

class LiveMemberDetailDialog : DialogFragment() {

    var mTargetId: String? = null
        private set
    var mRoomId: String? = null
        private set

    /** Whether the card is shown in a small team's room. */
    private var inSyriVel = false

    /** The viewer's role, as the click events name it. */
    val liveRoleSensor: String
        get() = if (inSyriVel) "小队房间" else "视频房间"

    /** The card's family invites; InviteResultLoader shows their result. */
    val familyManageViewModel: FamilyManageViewModel by viewModels {
        viewModelFactory { initializer { FamilyManageViewModel(KoinJavaComponent.get(FamilyRepo::class.java)) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.live_member_detail_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        mTargetId = args.getString(TARGET_ID)
        mRoomId = args.getString(ROOM_ID)
        inSyriVel = args.getBoolean(IS_SYRIVEL)
        view.requireViewById<TextView>(R.id.member_detail_nickname).text = args.getString(NICKNAME)
        view.requireViewById<View>(R.id.member_detail_gag).setOnClickListener {
            val gag = GagDialog(requireContext())
            gag.setListener(if (inSyriVel) SyriVelMuteListener(this) else ChatTempMuteListener(this)).show()
        }
        view.requireViewById<View>(R.id.member_detail_force_out).apply {
            visibility = if (inSyriVel) View.VISIBLE else View.GONE
            setOnClickListener { forceRoomOut() }
        }
        view.requireViewById<View>(R.id.member_detail_join_team).setOnClickListener(SyriVelJoinClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch { InviteResultLoader(this@LiveMemberDetailDialog).load() }
    }

    /** Mutes (or unmutes) [targetId] in the video room's chat for gag option [which]. */
    fun markChatRoomTempMute(targetId: String?, mute: Boolean, which: Int) {
        val room = mRoomId ?: return
        val target = targetId ?: return
        val seconds = if (mute) GagDialog.OPTIONS[which].second else 0
        ApiResultHandler.getAppealService().gagVideoRoomMember(room, target, seconds).enqueue(object : Callback<RoomRole> {
            override fun onResponse(call: Call<RoomRole>, response: Response<RoomRole>) {
                if (response.isSuccessful) ToastUtil.show("已禁言") else ApiResultHandler.requestWithoutRoom(context, response, "/v3/video_rooms_new/gag", null)
            }

            override fun onFailure(call: Call<RoomRole>, t: Throwable) {
                ApiResultHandler.showExceptionToast(context, "请求失败：", t)
            }
        })
    }

    /** Mutes [targetId]'s audio in the small team's room for gag option [which]. */
    fun muteSyriVelAudio(targetId: String?, which: Int) {
        val team = mRoomId ?: return
        val target = targetId ?: return
        ApiResultHandler.getAppealService().gagSyriVelMember(team, target, GagDialog.OPTIONS[which].second)
            .enqueue(object : Callback<com.daltavia.model.net.ApiResult> {
                override fun onResponse(call: Call<com.daltavia.model.net.ApiResult>, response: Response<com.daltavia.model.net.ApiResult>) {
                    if (response.isSuccessful) ToastUtil.show("已禁言") else ApiResultHandler.requestWithoutRoom(context, response, "/v3/small_teams/gag", null)
                }

                override fun onFailure(call: Call<com.daltavia.model.net.ApiResult>, t: Throwable) {
                    ApiResultHandler.showExceptionToast(context, "请求失败：", t)
                }
            })
    }

    /** Asks the server to put the member out of the small team's room. */
    fun forceRoomOut() {
        ApiResultHandler.getAppealService().forceSyriVelRoomOut(mTargetId, mRoomId).enqueue(ForceRoomOutCallback(this))
    }

    /** The server put the member out of the team's room. */
    fun kickOutSyriVel() {
        ToastUtil.show("已踢出小队房间")
        dismissAllowingStateLoss()
    }

    fun mutualClickTemplate(content: String) {
        SensorsTracker.trackEvent(
            "mutual_click_template",
            SensorsModel.build().title("资料卡").element_content(content)
        )
    }

    companion object {
        const val TARGET_ID = "target_id"
        const val ROOM_ID = "room_id"
        const val IS_SYRIVEL = "is_syrivel"
        const val NICKNAME = "nickname"

        @JvmStatic
        fun show(fm: FragmentManager, targetId: String?, roomId: String?, nickname: String?, inSyriVel: Boolean): LiveMemberDetailDialog =
            LiveMemberDetailDialog().apply {
                arguments = Bundle().apply {
                    putString(TARGET_ID, targetId)
                    putString(ROOM_ID, roomId)
                    putString(NICKNAME, nickname)
                    putBoolean(IS_SYRIVEL, inSyriVel)
                }
                show(fm, "LiveMemberDetailDialog")
            }
    }
}
