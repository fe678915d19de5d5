/*
 * Drives the two-seat audio stage of a love video room: one presenter seat and one guest seat. It
 * inflates its own layout into the container the base fragment supplies and hands both seat views
 * back through getPresenterView and getTwoSeatView. Three lifecycle coroutines collect viewState
 * filtered by event, and each one refreshes the invite button, bottom consumption text, mic
 * states, relation line and seat views; the video variant also binds both streams. The binding
 * exists from initStageView until onDestroyView, so every view access goes through the nullable
 * mBinding.
 */
package com.daltavia.ui.live.love_video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.live.base.view.VideoBaseView
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import com.daltavia.ui.live.love_video.view.dialog.MelveRenMemberListDialog
import com.daltavia.ui.me.bean.FriendRelationIdsBean
import com.daltavia.ui.me.bean.V2Member
import common.callback.Subscriber
import loveroom.getSeniorMember
import loveroom.getJuniorMember
import loveroom.isRewardEnabled
import loveroom.isRoomAvailable
import gift.guest.FriendRelationRequests
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import live.recommend.RelationConfigProvider
import melveren.MelveRenAction
import melveren.viewmodel.MelveRenEvent
import me.daltavia.databinding.FragmentBaseLiveMelveRenBinding
import me.daltavia.databinding.FragmentLiveLoveAudioBinding
import logging.Logger2
import com.daltavia.utils.StatusBarUtils

open class MelveRenAudioFragment :
    BaseMelveRenFragment(),
    Subscriber<MessageEntity> {

    /**
     * Set in initStageView and cleared in onDestroyView; outside that window every mBinding?.
     * access is a no-op.
     */
    private var _binding: FragmentLiveLoveAudioBinding? = null
    private val mBinding get() = _binding

    /**
     * Pending mic-application count shown in the badge; notifyApplyMicCount clamps it so it is
     * never negative.
     */
    private var mApplyMicCount = 0

    companion object {
        const val TAG = "MelveRenAudioFragment"
        /**
         * Copies the caller's extras into a fresh Bundle, so a null bundle still yields non-null,
         * empty arguments.
         */
        fun newInstance(bundle: Bundle?): MelveRenAudioFragment {
            val args = Bundle()
            val fragment = MelveRenAudioFragment()
            bundle?.let { args.putAll(it) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initStageView(containerParent: FrameLayout, inflater: LayoutInflater) {
        // Inflates once and reuses an existing binding; the root is attached to containerParent
        // rather than inflated into it.
        if (_binding == null) {
            _binding = FragmentLiveLoveAudioBinding.inflate(inflater, null, false)
        }
        containerParent.addView(mBinding?.root)
    }

    override fun getPresenterView(): VideoBaseView? {
        return mBinding?.twoPresenterView
    }

    override fun getTwoSeatView(): VideoBaseView? {
        return mBinding?.twoMaleView
    }


    /**
     * With isAdd, a positive count is taken as the absolute total and a non-positive one adds one;
     * otherwise the field is decremented. Example: field 2, (0, true) gives 3; (5, true) gives 5;
     * field 0, (x, false) gives -1, clamped to 0, and the badge hides.
     */
    override fun notifyApplyMicCount(count: Int, isAdd: Boolean) {
        // 仅在私密房中展示
        if (videoRoom?.is_private != true) return

        // The pre-decrement changes mApplyMicCount before the clamp below, so a value of -1 is
        // briefly stored.
        val newCount = if (isAdd) {
            if (count > 0) count else mApplyMicCount + 1
        } else --mApplyMicCount


        mApplyMicCount = if (newCount < 0) 0 else newCount

        mBinding?.liveLoveApplyCountTv?.apply {
            if (mApplyMicCount > 0) {
                text = mApplyMicCount.toString()
                visibility = View.VISIBLE
            } else {
                text = ""
                visibility = View.GONE
            }
        }

    }

    /**
     * Shown only for a private room when the current user is presenter; a null room hides it.
     */
    private fun initInviteButton(room: MelveRenRoom?) {
        mBinding?.liveLoveInviteBt?.visibility =
            if (room?.is_private == true && this.isMePresenter) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super lets late callbacks, such as the friend-relation request, see a
        // null binding and skip their view updates.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the reward view's lifecycle observer and click listeners exist
        // before the collectors begin pushing state.
        initView()
        initViewModel()
    }

    private fun initView() {
        mBinding?.videoRewardTimeView?.addLifecycleObserver(viewLifecycleOwner.lifecycle)
        // 状态栏占位高度
        _binding?.statusBar?.let { statusBar ->
            val layoutParams = statusBar.layoutParams as ViewGroup.LayoutParams
            // Sizes the status bar placeholder to the real status bar height; without a context
            // the layout params are written back unchanged.
            context?.let { ctx -> layoutParams.height = StatusBarUtils.getStatusBarHeight(ctx) }
            statusBar.layoutParams = layoutParams
        }

        // The bottom bar shows the timer by default; setVideoRewardTask turns it off when the
        // reward view takes over.
        baseBinding?.bottomView?.showTime = true
        mBinding?.liveLoveInviteBt?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                context?.let { ctx -> MelveRenMemberListDialog.show(ctx, videoRoom) }
            }
        })
    }

    private fun initViewModel() {
        // These collectors run in the view's lifecycleScope, so they end with the view; each
        // view write is still null-safe.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rewardTime.collect { time ->
                mBinding?.videoRewardTimeView?.updateTime(time)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Seat views and the relation line read the base videoRoom field, while mic state
            // reads state.room, so both must be current when the event arrives.
            viewModel.viewState.filter { it.event == MelveRenEvent.RoomState }.collect { state ->
                videoRoom?.let { room ->
                    initInviteButton(room)
                    refreshMyRoseCounts(state.bottomConsumeDesc)
                    refreshMic(state.room)
                    refreshGuestRelationLine(room)
                    refreshAudienceView(room, isMePresenter = isMePresenter)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.filter { it.event == MelveRenEvent.RoomStateWithVideo }
                .collect { state ->
                    videoRoom?.let { room ->
                        initInviteButton(room)
                        refreshMyRoseCounts(state.bottomConsumeDesc)
                        refreshMic(state.room)
                        refreshGuestRelationLine(room)
                        refreshAudienceView(room, isMePresenter = isMePresenter)
                        // Binds presenter and guest streams; setVideoLayout returns early for an
                        // empty seat, whose id is null.
                        setVideoLayout(room, room.getSeniorMember()?.id, viewModel.rtcService)
                        setVideoLayout(room, room.getJuniorMember()?.id, viewModel.rtcService)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.filter { it.event == MelveRenEvent.RoomStateAudience }
                .collect { state ->
                    videoRoom?.let { room ->
                        initInviteButton(room)
                        refreshMyRoseCounts(state.bottomConsumeDesc)
                        refreshMic(state.room)
                        refreshGuestRelationLine(room)
                        refreshAudienceView(room, isMePresenter = isMePresenter)
                    }
                }
        }
    }


    /**
     * For each seat, an empty member shows the invite placeholder and otherwise member data. The
     * presenter branch calls this.isMePresenter directly, while the guest branch uses the parameter.
     */
    override fun refreshAudienceView(videoRoom: MelveRenRoom, isMePresenter: Boolean) {
        //主持人位
        if (videoRoom.member == null) {
            getPresenterView()?.showEmptyInviteView(videoRoom, this.isMePresenter, this)
        } else {
            val member = videoRoom.member
            getPresenterView()?.showDataView(
                videoRoom,
                videoRoom.getSeniorMember(),
                this.isMePresenter,
                this
            )
            //当前用户就在该麦位上
            if (currentMember?.id == videoRoom.member?.id) {
                // The mic button is wired only on the seat the current user occupies, so only they
                // can toggle their own mic.
                onClickMic(getPresenterView()?.getMicView(), member)
            }
        }
        //嘉宾位
        if (videoRoom.getJuniorMember() == null) {
            getTwoSeatView()?.showEmptyInviteView(videoRoom, isMePresenter, this)
        } else {
            val guestMember = videoRoom.getJuniorMember()
            getTwoSeatView()?.showDataView(videoRoom, videoRoom.getJuniorMember(), isMePresenter, this)
            //当前用户就在该麦位上
            if (currentMember?.id == guestMember?.id) {
                onClickMic(getTwoSeatView()?.getMicView(), guestMember)
            }
        }
    }

    /**
     * Does not dispatch by itself; it replaces the button's click listener with one that sends
     * ClickMic for this member.
     */
    private fun onClickMic(button: View?, member: V2Member?) {
        if (button == null || member == null) return
        button.setOnClickListener {
            viewModel.dispatch(MelveRenAction.ClickMic(member = member))
        }
    }

    /**
     * 刷新底部栏的消费描述
     */
    private fun refreshMyRoseCounts(content: String?) {
        baseBinding?.bottomView?.setBottomConsumeDesc(content)
    }

    override fun setRoomNotice(melveRenRoomNotice: String?) {
        baseBinding?.bottomView?.setRoomNotice(melveRenRoomNotice)
    }

    /**
     * Acts only when the room exists, a reward bean is given and rewards are enabled. It then
     * shows the reward view with its own timer hidden and hides the bottom bar timer; in every
     * other case the views are left as they were.
     */
    override fun setVideoRewardTask(videoRewardBean: VideoRewardBean?) {
        videoRoom?.let { video ->
            videoRewardBean?.let { rewardBean ->
                if (video.isRewardEnabled()) {
                    mBinding?.videoRewardTimeView?.apply {
                        showTime(false)
                        visibility = View.VISIBLE
                        setData(rewardBean)
                    }
                    baseBinding?.bottomView?.showTime = false
                }
            }
        }
    }


    override fun getIncomeRulesEntranceView(): LinearLayout? =
        mBinding?.llyoutIncomeRulesEntrance


    /**
     * 刷新麦位状态
     */
    private fun refreshMic(room: MelveRenRoom?) {
        // 主持人麦位
        getPresenterView()?.refreshMic(room, member = room?.getSeniorMember()?.id)
        //男嘉宾麦位
        getTwoSeatView()?.refreshMic(room, member = room?.getJuniorMember()?.id)
    }

    /**
     * 初始化连麦嘉宾的关系链指示线
     */
    private fun refreshGuestRelationLine(room: MelveRenRoom?) {
        // The line connects the two seats, so it is hidden when either seat is empty.
        if (room?.member == null || room.getJuniorMember() == null) {
            mBinding?.ivRelationLine?.visibility = View.GONE
            return
        }
        val friendRelationIds: MutableList<String> = ArrayList()
        // Sends a single pair string in the form "presenterMemberId,guestMemberId" as the query.
        friendRelationIds.add("${room.member?.member_id},${room.getJuniorMember()?.member_id}")
        // 查询是否好友关系的
        val queryFriendRelaction = FriendRelationIdsBean()
        queryFriendRelaction.ids = friendRelationIds
        // The result arrives in a callback, and the view writes inside it go through mBinding?, so
        // a destroyed view simply ignores them.
        FriendRelationRequests().fetchFriendRelationship(queryFriendRelaction) { friendRelationship ->

            // 检测是否符合指示线配置
            val imgConfig = RelationConfigProvider.getRelationLineImgConfig(
                friendRelationship?.category,
                friendRelationship?.is_high_friend_level
            )
            // A relationship with no matching line config hides the line instead of keeping a
            // stale image.
            imgConfig?.let { config ->
                mBinding?.ivRelationLine?.visibility = View.VISIBLE
                mBinding?.ivRelationLine?.setImageResource(config.relationCompleteLeftLine)
            } ?: run {
                mBinding?.ivRelationLine?.visibility = View.GONE
            }
        }
    }

    /**
     * 根据uid刷新对应麦位的视频画面
     */
    private fun setVideoLayout(room: MelveRenRoom?, account: String?, rtcService: IRtcService?) {
        Logger2.info(TAG, "setVideoLayout :: uid = $account")
        // 只处理存在于房间中的uid
        if (TextUtils.isEmpty(account) || room == null || rtcService == null || !room.isRoomAvailable()) {
            return
        }
        val otherGuestMember = room.getJuniorMember()
        val otherAnchorMember = room.member
        // The id is matched against the presenter first, then the guest; an id in neither seat
        // returns without touching any view.
        val member: V2Member
        val textureView: VideoBaseView?

        if (account == otherAnchorMember?.id) {
            // 主播的流
            member = otherAnchorMember ?: return
            textureView = getPresenterView()
        } else if (otherGuestMember != null && account == otherGuestMember.id) {
            // 嘉宾流
            member = otherGuestMember
            textureView = getTwoSeatView()
        } else {
            // 不在麦位的uid(观众?)
            return
        }
        // Renders the matched member's stream into that seat's view through the given RTC service.
        textureView?.refreshVideo(false, member.toLiveMember(), rtcService = rtcService)
    }
}
