/*
 * A member's detail card in a video room or a small team's room. Args: target_id, room_id (the
 * video room, or the small team when is_syrivel is set), nickname. Managers gag the member (chat
 * mute in a video room, team audio mute in a team's room) or force them out of the team's room;
 * anyone can open the team-join page. Clicks are reported as mutual click events. Out of a team's
 * room the card shows the member's family wall (FamilyWallLoader: the member's family, an invite
 * into the viewer's family, the family's home page); every card shows the member's crystal box
 * (GET v3/relations/bosom_friends_crystal_box_detail), whose tap opens the open-crystal dialog (CrystalBoxClickListener).
 * Optional args: page_from (the opening page), live_id, mode, recom_id, cupid.
 */
package com.daltavia.ui.live.video.widget.view

import android.os.Bundle
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.V2Member
import live.syrivel.SyriVelRequests
import me.daltavia.databinding.DialogLiveMemberDetailBinding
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

    /** The card's walls (family wall, crystal box). */
    var mBinding: DialogLiveMemberDetailBinding? = null
        private set

    /** The member shown (id and nickname from the args). */
    var mTargetMember: V2Member? = null
        private set

    /** The room the card was opened in. */
    var mLiveInfo: MemberCardLiveInfo? = null
        private set

    /** The small team's room or seven-seat room the card was opened from, where its opener hands one. */
    var syriVel: VideoRoom? = null
    var mSevenRoom: VideoRoom? = null

    /** The page that opened the card. */
    var mPageFrom: String? = null
        private set

    /** The member's family as last loaded; the family wall shows its name. */
    var familyInfo: MemberFamilyInfo? = null
        set(value) {
            field = value
            mBinding?.liveMemberFamilyName?.text = value?.family_info?.name ?: "暂无家族"
        }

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
        mBinding = DialogLiveMemberDetailBinding.bind(view.requireViewById(R.id.member_detail_walls))
        mPageFrom = args.getString(PAGE_FROM)
        mTargetMember = V2Member().apply { id = mTargetId; nickname = args.getString(NICKNAME) }
        mLiveInfo = MemberCardLiveInfo(mRoomId, args.getString(LIVE_ID), args.getString(MODE), null, args.getString(RECOM_ID), args.getString(CUPID))
        if (!inSyriVel) {
            familyManageViewModel.loadMemberFamilyInfo(mTargetId ?: "", mRoomId ?: "", mLiveInfo?.live_id ?: "", mLiveInfo?.mMode?.toIntOrNull() ?: 0)
            viewLifecycleOwner.lifecycleScope.launch { FamilyWallLoader(this@LiveMemberDetailDialog).load() }
        }
        loadCrystalBox()
    }

    /** Shows the member's crystal box (gifts waiting to be opened); its tap opens them. */
    private fun loadCrystalBox() {
        SyriVelRequests().getCrystalBoxDetail2(mTargetId) { ok, box, _ ->
            activity?.runOnUiThread {
                val entry = mBinding?.liveMemberCrystalBox ?: return@runOnUiThread
                if (!ok || box == null || !isAdded) return@runOnUiThread
                entry.text = "水晶宝箱 ${box.untreated_gift_count}"
                entry.visibility = View.VISIBLE
                entry.setOnClickListener(CrystalBoxClickListener(box, this))
            }
        }
    }

    /** Shows or hides one of the card's walls; a wall that appears fades in when animate is set. */
    fun updateLiveWallViewVisible(wall: View?, visible: Boolean, animate: Boolean = true) {
        wall ?: return
        wall.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && animate) {
            wall.alpha = 0f
            wall.animate().alpha(1f).setDuration(200).start()
        }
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
        const val PAGE_FROM = "page_from"
        const val LIVE_ID = "live_id"
        const val MODE = "mode"
        const val RECOM_ID = "recom_id"
        const val CUPID = "cupid"

        @JvmStatic
        fun show(fm: FragmentManager, targetId: String?, roomId: String?, nickname: String?, inSyriVel: Boolean, pageFrom: String? = null): LiveMemberDetailDialog =
            LiveMemberDetailDialog().apply {
                arguments = Bundle().apply {
                    putString(TARGET_ID, targetId)
                    putString(ROOM_ID, roomId)
                    putString(NICKNAME, nickname)
                    putBoolean(IS_SYRIVEL, inSyriVel)
                    putString(PAGE_FROM, pageFrom)
                }
                show(fm, "LiveMemberDetailDialog")
            }
    }
}
