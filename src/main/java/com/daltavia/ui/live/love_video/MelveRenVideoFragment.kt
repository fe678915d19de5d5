/*
 * Renders the two-seat video stage of a love-video room by inflating its own binding into a
 * container that the base fragment supplies, wiring click handlers and following the shared view
 * model. Each Refresh state from viewModel.viewState updates the rose, income and reward texts,
 * lays out video for the senior and junior members and redraws both seat views. Whether the full
 * or the small view holds the presenter depends on the isSwapped flag and on whether the current
 * member is the presenter. A main-looper handler drives the notice auto-scroll until onDestroy
 * clears it.
 */
package com.daltavia.ui.live.love_video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import beauty.BeautyManager
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.view.VideoBaseView
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import com.daltavia.ui.live.love_video.view.task.dialog.VideoRewardEntranceFragment
import com.daltavia.ui.me.bean.V2Member
import app.constants.SharedConstants
import imageloader.im
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger2
import loveroom.getJuniorMember
import loveroom.getNextMicMember
import loveroom.getSeniorMember
import loveroom.isCurrentMemberOnMic
import loveroom.isRoomAvailable
import melveren.MelveRenAction
import melveren.MelveRenStatus
import me.daltavia.R
import me.daltavia.databinding.FragmentMelveRenStageBinding
import app.route.JumpUtils
import app.delegate.ActivityUtils
import appnav.ReportHelper
import com.daltavia.utils.StatusBarUtils
import stringutil.isEmpty
import common.NetworkUtils
import density.dp
import app.melveren.VideoRewardViewModel

class MelveRenVideoFragment : BaseMelveRenFragment() {
    companion object {
        const val TAG = "MelveRenStageFragment"

        /**
         * Copies the given bundle into a fresh one, so a null bundle still leaves the fragment
         * with non-null, empty arguments.
         */
        fun newInstance(bundle: Bundle?) = MelveRenVideoFragment().apply {
            arguments = Bundle().apply {
                bundle?.also { putAll(it) }
            }
        }
    }
    private val simpleTag: String = MelveRenVideoFragment::class.java.simpleName
    private var _binding: FragmentMelveRenStageBinding? = null
    /**
     * The !! makes any access throw before initStageView has inflated the binding;
     * getOtherVideoView and getPresenterVideoView read _binding directly and return null instead.
     */
    private val mBinding get() = _binding!!
    private var mTarget: V2Member? = null
    private val videoRewardViewModel: VideoRewardViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; getMIsPresent compares against this value, while
     * the other checks call currentMember.
     */
    private val mCurrentMember = ExtCurrentMember.mine(AppContextHolder.getContext())
    /**
     * Nullable because onDestroy sets it to null, after which every mHandler?.postDelayed call
     * does nothing.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * True when the room presenter's id equals the cached member id; a missing room or presenter
     * gives null, which matches only if that id is also null.
     */
    private fun getMIsPresent(): Boolean {
        val presenter = videoRoom?.member?.id
        return presenter == mCurrentMember.id
    }

    /**
     * If the current member already holds a mic seat, nothing changes; otherwise the room's next
     * mic member, possibly null, is passed to switchMic.
     */
    private fun init() {
        if (videoRoom?.isCurrentMemberOnMic(currentMember?.id) == true) {
            // 如果在，不切换下一位
            return
        }
        val member = videoRoom?.getNextMicMember(currentMember?.id)
        switchMic(member)
    }

    private fun initListener() {
        mBinding.loveStageInfoCl.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // An empty target id only shows a toast instead of opening the member detail page.
                if (mTarget?.id.isEmpty()) ToastUtil.show("未获取到用户id")
                else {
                    JumpUtils.openMemberDetailFromRoom(
                        context,
                        mTarget?.id,
                        "page_love_video",
                        videoRoom?.room_id,
                        false,
                        videoRoom?.recom_id
                    )
                }
            }
        })

        // 切换视频
        mBinding.loveStageTransBt.setOnClickListener(object : NoDoubleClickListener(100) {
            override fun onNoDoubleClick(v: View?) {
                viewModel.dispatch(MelveRenAction.SwitchVideo)
            }
        })

        // 更多
        mBinding.loveStageMoreBt.setOnClickListener(object : NoDoubleClickListener(100) {
            override fun onNoDoubleClick(v: View?) {
                showMoreButtonsDialog()
            }
        })
    }

    private fun initMarginTop() {
        context?.also {
            // Falls back to 26dp when the reported status bar height is 0.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(it).takeIf { it != 0 } ?: 26.dp
            mBinding.statusBar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = statusBarHeight
            }
        }
    }

    private fun initView() {
        // The reward time view follows the view lifecycle, not the fragment lifecycle.
        mBinding.videoRewardTimeView.addLifecycleObserver(viewLifecycleOwner.lifecycle)
        initMarginTop()
        initListener()
        baseBinding?.bottomView?.showTime = false
    }

    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every value from rewardTimeFlow is forwarded unchanged to the reward time view.
            viewModel.rewardTimeFlow.collect {
                mBinding.videoRewardTimeView.updateTime(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Refresh states redraw the stage; setVideoLayout is called for both seats and
            // decides by itself which view each uid belongs to.
            viewModel.viewState.filter { state -> state.status == MelveRenStatus.Refresh }.collect { state ->
                refreshMyRoseCounts(state.roseCountText)
                setIncomeView(state.incomeText)
                onReceiveTextMsg(state.rewardText)
                videoRoom?.also {
                    Log.e(simpleTag, "initViewModel: ${it.hashCode()}")
                    setVideoLayout(
                        it,
                        it.getSeniorMember()?.id,
                        viewModel.rtcService
                    )
                    setVideoLayout(
                        it,
                        it.getJuniorMember()?.id,
                        viewModel.rtcService
                    )
                    refreshAudienceView(it, isMePresenter)
                    // The RTC and beauty debug overlay is shown only in non-release builds.
                    if (!SharedConstants.isRelease) setDebugInfo()
                }
            }
        }
    }

    private fun refreshMyRoseCounts(content: String?) {
        mBinding.loveStageDescTv.apply {
            // INVISIBLE rather than GONE, so the layout keeps the text's space when there is no
            // count.
            if (content.isEmpty()) visibility = View.INVISIBLE
            else {
                text = content
                visibility = View.VISIBLE
            }
        }
    }

    private fun setDebugInfo() {
        mBinding.debugInfo.visibility = View.VISIBLE
        mBinding.debugInfo.text =
            "RTC：${RtcService.getSharedInstance()?.serviceType}\n美颜：${
                BeautyManager.getBeautyProcessor()?.name
            }"
    }

    override fun initStageView(containerParent: FrameLayout, inflater: LayoutInflater) {
        // Inflates only once; later calls reuse the same binding and add its root to the given
        // container.
        if (_binding == null)
            _binding = FragmentMelveRenStageBinding.inflate(inflater, null, false)
        containerParent.addView(mBinding.root)
    }

    private fun setTargetInfoView(target: V2Member?) {
        mTarget = target
        with(mBinding) {
            if (target == null) {
                loveStageInfoCl.visibility = View.INVISIBLE
            } else {
                loveStageInfoCl.visibility = View.VISIBLE
                loveStageAvatarIv.im(target.avatar_url, crop = true)
                loveStageNicknameTv.text = target.nickname ?: ""
                // The separator appears only when both parts exist: age 25 and location "X" give
                // "25岁 丨 X", while age 0 gives just "X".
                val age = (if (target.age > 0) "${target.age}岁" else "")
                val city = (if (target.location.isEmpty()) "" else target.location)
                val ac = if (age.isEmpty() || city.isEmpty()) "" else " 丨 "
                loveStageAgeTv.text = "$age$ac$city"
            }
        }
    }

    override fun notifyApplyMicCount(count: Int, isAdd: Boolean) {

    }

    private fun setVideoLayout(videoRoom: MelveRenRoom?, uid: String?, rtcService: IRtcService?) {
        Logger2.log(simpleTag, "setVideoLayout :: uid = $uid")
        // Returns without drawing when the uid is empty, the room or RTC service is null, or the
        // room is not available.
        if (TextUtils.isEmpty(uid) || videoRoom == null || rtcService == null) {
            return
        }
        if (!videoRoom.isRoomAvailable()) {
            return
        }
        val target = videoRoom.getJuniorMember()
        // A uid matching the presenter refreshes the presenter view, and one matching the junior
        // member refreshes the two-seat view; any other uid draws nothing.
        if (uid == videoRoom.member?.id) {
            videoRoom.member?.also {
                getPresenterView()?.refreshVideo(false, it.toLiveMember(), rtcService)
            }
        } else if (target != null && uid == target.id) {
            getTwoSeatView()?.refreshVideo(false, target.toLiveMember(), rtcService)
        }
    }

    override fun getTwoSeatView(): VideoBaseView? {
        return getOtherVideoView()
    }

    /**
     * 观众视角刷新静态页
     */
    override fun refreshAudienceView(videoRoom: MelveRenRoom, isPresenter: Boolean) {
        // The presenter seat uses isMePresenter and the second seat uses the isPresenter argument;
        // when the current member sits in one seat, the header shows the member in the other seat.
        if (videoRoom.member == null)
            getPresenterView()?.showEmptyInviteView(videoRoom, isMePresenter, this)
        else {
            getPresenterView()?.showDataView(videoRoom, videoRoom.getSeniorMember(), isMePresenter, this)
            if (currentMember?.id == videoRoom.member?.id) {
                setTargetInfoView(videoRoom.getJuniorMember())
            }
        }
        if (videoRoom.getJuniorMember() == null)
            getTwoSeatView()?.showEmptyInviteView(videoRoom, isPresenter, this)
        else {
            val item = videoRoom.getJuniorMember()
            getTwoSeatView()?.showDataView(videoRoom, videoRoom.getJuniorMember(), isPresenter, this)
            if (currentMember?.id == item?.id) {
                setTargetInfoView(videoRoom.getSeniorMember())
            }
        }
    }

    fun setIncomeView(content: String?) {
        mBinding.apply {
            if (content.isEmpty()) loveStageIncomeCl.visibility = View.GONE
            else {
                loveStageIncomeCl.visibility = View.VISIBLE
                // Appends 元 only when it is missing, so "12.5" becomes "12.5元" and "12.5元" stays
                // unchanged.
                loveStageIncomeTv.text = if (content?.contains("元") == true) content else "${content}元"
            }
        }
    }

    override fun setRoomNotice(melveRenRoomNotice: String?) {
        mBinding.loveStageNoticeRl.visibility = View.VISIBLE
        mBinding.loveStageNoticeTv.text = melveRenRoomNotice
        // The jump to the top is posted so it runs after the new text has been laid out; one
        // second later the handler starts the step-by-step scroll runnable.
        mBinding.loveStageNoticeSc.post {
            mBinding.loveStageNoticeSc.fullScroll(ScrollView.FOCUS_UP)
        }
        stopNoticeScroll()
        mHandler?.postDelayed(mNoticeScrollRunnable, 1000)
    }

    override fun setVideoRewardTask(videoRewardBean: VideoRewardBean?) {
        if (videoRewardBean == null) {
            mBinding.videoRewardTimeView.setData(null)
            mBinding.flVideoReward.visibility = View.GONE
        } else {
            // Style 1 shows the task in the inline time view; any other style shows the reward
            // container, hands the task to the activity-scoped view model and puts an entrance
            // fragment into fl_video_reward.
            if (videoRewardBean.displayStyle == 1) {
                mBinding.videoRewardTimeView.setData(videoRewardBean)
            } else {
                mBinding.flVideoReward.visibility = View.VISIBLE
                videoRewardViewModel.onReceiveTask(videoRewardBean)
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fl_video_reward,
                        VideoRewardEntranceFragment.newInstance()
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun getPresenterView(): VideoBaseView? {
        return getPresenterVideoView()
    }

    fun onReceiveTextMsg(content: String?) {
        if (context == null)
            return
        with(content) {
            // Empty content returns early, so any reward text shown before stays visible.
            if (isEmpty()) return
            else {
                mBinding.loveStageRewardTv.visibility = View.VISIBLE
                mBinding.loveStageRewardTv.text = this
            }
        }
    }

    private fun stopNoticeScroll() {
        mHandler?.removeCallbacks(mNoticeScrollRunnable)
    }

    private val mNoticeScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // Moves the notice down 2px per tick and re-posts itself every 10ms. The visible
            // height is the scroll view minus 12dp of padding, so with a 400px text and a 100px
            // visible area it stops once scrollY reaches 300, after about 150 ticks.
            mBinding.loveStageNoticeSc.scrollTo(0, mBinding.loveStageNoticeSc.scrollY + 2)
            val tvHeight = mBinding.loveStageNoticeTv.height
            val scHeight =
                mBinding.loveStageNoticeSc.height - 6.dp - 6.dp
            if (mBinding.loveStageNoticeSc.scrollY >= tvHeight - scHeight) {
                return
            }
            mHandler?.postDelayed(this, 10)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init chooses the mic seat first, then the views and listeners are set up, and only then
        // do the view model collectors start.
        init()
        initView()
        initViewModel()
    }

    private fun showMoreButtonsDialog() {
        // Does nothing when the network check fails or the fragment is not attached.
        if (!NetworkUtils.isValid(this) || !isAdded) {
            return
        }
        MelveRenMoreButtonsDialog().also { dialog ->
            dialog.setClickCallback {
                // Started with the current header target and the dialog's own context.
                ReportHelper.toReport(
                    dialog.context,
                    mTarget,
                    "2",
                    videoRoom?.room_id
                )
            }
        }.show(childFragmentManager, "MelveRenMoreButtonsDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending scroll step before dropping the handler.
        stopNoticeScroll()
        mHandler = null
    }

    override fun getIncomeRulesEntranceView(): LinearLayout {
        return mBinding.llyoutIncomeRulesEntranceVideo
    }

    fun getOtherVideoView(): VideoBaseView? {
        // When not swapped, the other member goes to the small view if the current member is the
        // presenter and to the full view otherwise; isSwapped reverses this, and
        // getPresenterVideoView always returns the opposite view.
        return if (viewModel.viewState.value.isSwapped) if (getMIsPresent()) _binding?.loveStageFullView else _binding?.loveStageSmallView
        else if (getMIsPresent()) _binding?.loveStageSmallView else _binding?.loveStageFullView
    }

    fun getPresenterVideoView(): VideoBaseView? {
        return if (viewModel.viewState.value.isSwapped) if (getMIsPresent()) _binding?.loveStageSmallView else _binding?.loveStageFullView
        else if (getMIsPresent()) _binding?.loveStageFullView else _binding?.loveStageSmallView
    }
}
