/*
 * Drives the screen of a one-to-one love video or audio room. Subclasses supply the stage views,
 * and this base class keeps them, the bottom bar, the gift panel and the error banner in step with
 * the room held by the shared MelveRenViewModel. The call order matters: onCreate registers the
 * EventBus and message-hub subscribers, onCreateView inflates the layout once and asks the
 * subclass to build the stage, and onViewCreated wires the views, then the listeners, then the
 * flow collectors. After that, every room-state emission refreshes the stage, bottom bar, income
 * entrance and gift scene, while changes of partner reload the banner, diary and repeat-gift data.
 * Dialogs are tracked in one set so onDestroy can dismiss them, and app background and foreground
 * events start and stop a background recording service.
 */
package com.daltavia.ui.live.love_video

import androidx.compose.ui.platform.ComposeView
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.delegate.ActivityStateChecker
import appnav.ReportHelper
import bannerevent.EventUpdateBanner
import beautyconfig.BeautyConfig
import com.daltavia.event.EventBusManager
import checkutil.NetworkUtil
import util.StringUtil
import checkutil.isTargetMember
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.common.event.AppBackgroundEvent
import com.obrovan.core.common.event.AppForegroundEvent
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.SceneHelper
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.ui.toperror.TopFloatErrorFragment
import com.obrovan.core.uikit.component.UiKitTextHintDialog
import com.obrovan.data.message.db.table.MessageEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventGiftRepeat
import com.daltavia.event.EventOnlyChat1v1H5Alert
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.receiver.ScreenBroadcastReceiver
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.gift.GiftBackpackDialog
import com.daltavia.ui.gift.bean.EventH5OpenGiftView
import com.daltavia.ui.gift.bean.EventSendGiftH5
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftRoomScene
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.gift.widget.GiftSendPage
import com.daltavia.ui.gift.widget.SeparateRepeatClickView
import com.daltavia.ui.live.base.view.VideoBaseView
import com.daltavia.ui.live.call.view.VideoCallCountDownDialog
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import com.daltavia.ui.live.love_video.event.EventGravityGif
import com.daltavia.ui.live.love_video.event.EventInviteMicSuccess
import com.daltavia.ui.live.love_video.service.RtcBackgroundRecordingService
import com.daltavia.ui.live.video.widget.view.FriendsDialog
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.ui.message.detail.diary.HeartDiaryViewModel
import com.daltavia.ui.message.detail.gift.GiftDialogData
import com.daltavia.ui.message.detail.gift.GiftSendFreeResponse
import com.daltavia.ui.message.view.FunctionLimitDialog
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigHolder
import dotapi.DotApi
import effectres.EffectResources
import giftab.GiftAbHelper
import com.daltavia.ui.gift.widget.GiftScene
import giftscene.GiftSceneParams
import giftstat.GiftClickTracker
import giftstate.GiftKeepGivingState
import giftvm.GiftViewModel
import webview2.H5Urls
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logger.Logger
import melveren.MelveRenAction
import melveren.viewmodel.MelveRenViewModel
import me.daltavia.R
import me.daltavia.databinding.FragmentBaseLiveMelveRenBinding
import memberdetail.MemberDetailHelper
import app.chat.MessageInterceptorManager
import msgfilter.FunctionLimitManager
import msgfilter.MessageFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import viewmodelutil.viewModelKeys
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import permission.PermissionManager
import permissiontype.PermissionTypes
import roomext.MelveRenRoomExt
import router.Router
import router.withString
import sensors.SensorsPageTracker
import sensors.SensorsStat
import com.daltavia.utils.StatusBarUtils
import common.callback.Subscriber
import toperror.TopFloatErrorState
import videoroom.VideoFragmentListener
import videoroom.showMemberDetail
import utils.WeakHandler

/**
 * Abstract base for the room fragment. The abstract methods below hand stage building and stage
 * views to subclasses, VideoFragmentListener receives clicks coming from those stage views, and
 * Subscriber<MessageEntity> receives incoming chat messages for the red dot on the chat button.
 */
abstract class BaseMelveRenFragment : ScopeFragment(),
    VideoFragmentListener, Subscriber<MessageEntity> {
    /**
     * Set once in onCreateView and never cleared in this class. Every view access goes through
     * baseBinding?., so code that runs before inflation, or on an event after the view is gone,
     * does nothing.
     */
    var baseBinding: FragmentBaseLiveMelveRenBinding? = null
    val TAG = "BaseMelveRenFragment"
    /**
     * Main-looper handler. It carries the delayed recording-service stop from
     * onAppForegroundEvent, and stopLiveAndResetView clears all of its pending callbacks.
     */
    var handler: WeakHandler? = WeakHandler(Looper.getMainLooper())
    /**
     * True from the start of RtcBackgroundRecordingService in onAppBackgroundEvent until it is
     * stopped. It blocks a second start and tells onDestroy and the foreground handler whether a
     * stop is needed.
     */
    private var hasStartLocalRecord = false
    internal var videoCallCountDownDialog: VideoCallCountDownDialog? = null
    /**
     * The room page's view model (the one MelveRenFragment entered the room with), found up the
     * parent chain as MelveRenSettlementFragment finds it; the activity's when no parent holds one.
     */
    val viewModel: MelveRenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        generateSequence(parentFragment) { it.parentFragment }
            .mapNotNull { parent -> viewModelKeys(parent.viewModelStore)?.firstNotNullOfOrNull { parent.viewModelStore[it] as? MelveRenViewModel } }
            .firstOrNull() ?: getActivityViewModel()
    }
    var currentMember: CurrentMember? = null
    private var exitDialog: CustomTextHintDialog? = null
    /**
     * Read once when the fragment is constructed. Later configuration changes are not seen by this
     * instance.
     */
    private var v3Configuration: V3Configuration? = ConfigHolder.getConfig()
    private var friendsDialog: FriendsDialog? = null
    /**
     * Copied from the 1v1 income config in initData. While false, refreshIncomeRulesEntrance
     * always hides the entrance view.
     */
    private var mShowIncomeRulesEntrance = false
    /**
     * Turned on by the first room that has a non-empty room_id, so the gift panel scene is
     * configured only once per fragment, even though initSendGiftView runs on every room emission.
     */
    private var hasInitSendGift = false
    /**
     * Turned on by the first initViewModel call, so the collectors are launched only once per
     * fragment instance, even when the view is created again.
     */
    private var hasInitViewModel = false
    /**
     * The LinkedHashMap keeps key order Rtc, Im, Net, and showTopErrorMsg uses that order as
     * priority. Example: if both RtcError and NetError have a message, the RtcError one is shown.
     */
    private val topErrorStateMap =
        linkedMapOf<TopFloatErrorState.Type?, TopFloatErrorState?>(
            TopFloatErrorState.Type.RtcError to null,
            TopFloatErrorState.Type.ImError to null,
            TopFloatErrorState.Type.NetError to null
        )
    private var topErrorFragment: TopFloatErrorFragment? = null
    /** The scene the room was opened from (argument "scene"), e.g. chat_one_to_one. */
    private var mScene: String? = null

    /**
     * Inflates the repeat-click ViewStub on first read. A ViewStub inflates only once, and lazy
     * guarantees a single read of it. The first read must come after onCreateView has set
     * baseBinding, because a null result would be stored for good. Here the first read is in
     * initListener.
     */
    internal val mRepeatView: SeparateRepeatClickView? by lazy {
        val repeatViewStub = baseBinding?.giftSendAndEffectView?.giftRepeatView?.viewStub
        val repeatView = repeatViewStub?.inflate()
        repeatView?.findViewById<SeparateRepeatClickView>(R.id.separate_repeat_click_view)
    }
    /**
     * Set through isCanRepeatGift on the gift listener, then read in onSuccess to decide whether
     * the repeat-click button appears for the gift just sent.
     */
    private var isRepeat = false
    internal val mComposeView: ComposeView? by lazy {
        baseBinding?.composeContent
    }
    /**
     * Scoped to the host activity through ViewModelProvider. The cast requires the host to be an
     * AppCompatActivity and fails with an exception otherwise.
     */
    internal val giftViewModel: GiftViewModel by lazy {
        val activity = activity as AppCompatActivity
        ViewModelProvider(activity)[GiftViewModel::class.java]
    }
    private val heartDiaryViewModel: HeartDiaryViewModel by viewModel()
    /**
     * Same single-inflation pattern as mRepeatView, applied to the single-effect ViewStub.
     */
    private val singleEffectView: CustomSVGAImageView? by lazy {
        val singleEffectStub: ViewStub? = baseBinding?.viewStubSingleEffect?.viewStub
        val inflateView = singleEffectStub?.inflate()
        inflateView?.findViewById<CustomSVGAImageView>(R.id.single_effect_svga)
    }
    /**
     * Mirrors whether giftViewModel currently holds gift-give dialog data. The collector in
     * initViewModel sets it to true for non-null data and to false for null.
     */
    internal val showGiftGiveDialog = MutableStateFlow(false)

    /**
     * Handed to the gift panel by onClickOpenGiftView. Its callbacks feed the repeat flag,
     * analytics, the member detail view, the backpack dialog and the post-send effect.
     */
    private val sendGiftListener = object : GiftSendListener {
        override fun isCanRepeatGift(isRepeat: Boolean) {
            this@BaseMelveRenFragment.isRepeat = isRepeat
        }

        // Sends a dot event before every send, tagged with the page and the current room's
        // recom_id. The recom_id is null when no room is loaded.
        override fun onBeforeSend(gift: Gift?, sendMember: Member?) {
            val model = DotApiModel().page("room_3xq")
                .recom_id(videoRoom?.recom_id)
            DotApi.getInstance().dot("/gift/", model)
        }

        override fun onCLickMemberInfo(memberId: String) {
            this@BaseMelveRenFragment.showMemberDetail(memberId)
        }

        override fun onClickGiftBackpack(scene_type: String) {
            GiftBackpackDialog().setSceneType(scene_type)
                .show(
                    childFragmentManager,
                    "GiftBackpackDialog"
                )
        }

        override fun onFail() {
            super.onFail()
        }

        // After a successful send, this plays the gift effect toward the target, schedules a
        // friend-relation refresh 2.5 s later, and shows the repeat-click button only when the
        // panel reported the gift as repeatable. A missing gift id is passed as 0.
        override fun onSuccess(
            targetMemberId: String,
            giftConsumeRecord: GiftConsumeRecord
        ) {
            showGiftEffect(targetMemberId, giftConsumeRecord, null)
            RelationSyncManager.checkRelation(targetMemberId, delay = 2500L)
            if (isRepeat) {
                val gift = giftConsumeRecord.gift
                mRepeatView?.showRepeatClick(
                    gift?.gift_id ?: 0,
                    gift?.icon_url,
                    targetMemberId
                )
            }
        }
    }

    /**
     * Reads viewModel.getCurrentRoom() on every access and never caches it, so a method that reads
     * videoRoom several times can see different rooms.
     */
    val videoRoom: MelveRenRoom?
        get() = viewModel.getCurrentRoom()

    /**
     * Delegates to the view model on every read, like videoRoom.
     */
    val isMePresenter: Boolean
        get() = viewModel.isMePresenter()

    /**
     * Called once from onCreateView with the stage container, so the subclass builds its seat
     * views there.
     */
    abstract fun initStageView(
        container: FrameLayout,
        inflater: LayoutInflater
    )

    abstract fun refreshAudienceView(
        videoRoom: MelveRenRoom,
        isMePresenter: Boolean
    )

    /**
     * Called from initRoomNotice only when the configured notice is non-empty.
     */
    abstract fun setRoomNotice(notice: String?)

    /**
     * Called with each value of viewModel.videoRewardTask, which may be null.
     */
    abstract fun setVideoRewardTask(videoRewardBean: VideoRewardBean?)

    /**
     * Called with (0, false) when a mic invite succeeds.
     */
    abstract fun notifyApplyMicCount(micCount: Int, reset: Boolean)

    abstract fun getPresenterView(): VideoBaseView?

    abstract fun getTwoSeatView(): VideoBaseView?

    abstract fun getIncomeRulesEntranceView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectFor(this, BaseMelveRenFragment::class.java)
        // Subscribers are registered in onCreate and removed in onDestroy, not in the view
        // callbacks, so events can arrive while no view exists. Handlers therefore reach views
        // only through baseBinding?.
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once per fragment instance. When the view is created again, the same root
        // is returned and initStageView is not called again.
        if (baseBinding == null) {
            val binding = FragmentBaseLiveMelveRenBinding.inflate(inflater, container, false)
            baseBinding = binding
            val stageContainer = binding.container
            initStageView(stageContainer, inflater)
        }
        return baseBinding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order is needed: initListener reads mRepeatView, which inflates from the binding,
        // and initViewModel starts the collectors last, so all click handlers exist before the
        // first room state is drawn.
        initView()
        initListener()
        initViewModel()
    }

    override fun onDestroy() {
        // Unregistration comes first, so no event or message reaches the fragment while its
        // dialogs are being dismissed.
        EventBusManager.unregister(this)
        dismissAllDialog()
        MessageInterceptorManager.unsubscribe("message", this)
        // Passing a synthetic foreground event schedules the same delayed stop that a real return
        // to the foreground would. The block after super.onDestroy() then stops the service
        // directly when it is still marked as started.
        onAppForegroundEvent(AppForegroundEvent())
        super.onDestroy()
        if (hasStartLocalRecord) {
            context?.let { c ->
                RtcBackgroundRecordingService.stop(c)
                hasStartLocalRecord = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks the analytics page from the room mode. A null room counts as video.
        SensorsPageTracker.setCurrentPage(
            if (videoRoom?.let { MelveRenRoomExt.isAudioMode(it) } == true) {
                SensorsPageTracker.Page.LOVE_AUDIO_ROOM
            } else {
                SensorsPageTracker.Page.LOVE_VIDEO_ROOM
            }
        )
        // Only in video mode, with backgroundStopVideo enabled and after the screen was turned
        // off, a local member whose camera_on is 0 gets RecoverCamera(true). Example: audio mode
        // skips the check, whatever camera_on is.
        if (videoRoom?.let { MelveRenRoomExt.isAudioMode(it) } != true && v3Configuration?.backgroundStopVideo() == true && ScreenBroadcastReceiver.hasScreenOff()) {
            val member = videoRoom?.let { MelveRenRoomExt.getMyMember(it, currentMember?.id) }
            if (member?.camera_on == 0) {
                viewModel.dispatch(MelveRenAction.RecoverCamera(true))
            }
        }
        // The keep-giving flag is shared and used once: it is cleared before the dialog is shown,
        // so only the first screen to resume shows it.
        GiftKeepGivingState.apply {
            if (isPending) {
                isPending = false
                baseBinding?.giftSendAndEffectView?.sendGiftsView?.setDialogKeepGiving(activity)
            }
        }
    }

    override fun switchMic(member: V2Member?) {
        viewModel.dispatch(MelveRenAction.SwitchMic(member))
    }

    override fun onClickShowDetailDialog(
        targetId: String?,
        recommendMemberType: Int
    ) {
        MemberDetailHelper.showDetailDialog(
            context,
            targetId,
            "page_love_video",
            videoRoom?.room_id
        )
    }

    override fun onClickOpenGiftView(
        member: V2Member?,
        giftBoxClick: Boolean
    ) {
        // Rejects a target with an empty or null id and a target that is the current user, showing
        // a toast for each, before the gift panel is opened.
        if (StringUtil.isEmpty(member?.id)) {
            ToastUtil.show(R.string.gift_send_no_target)
            return
        }
        if (currentMember?.id == member?.id) {
            ToastUtil.show(R.string.gift_send_to_self)
            return
        }
        baseBinding?.giftSendAndEffectView?.sendGift(
            false,
            member,
            null,
            videoRoom,
            getGiftSceneType(),
            true,
            sendGiftListener,
            null
        )
    }

    private fun getGiftSceneType(): GiftScene {
        return GiftScene.INTERACT_SCENE
    }

    override fun onClickReport(member: V2Member?) {
        ReportHelper.toReport(
            context,
            member,
            "2",
            videoRoom?.room_id
        )
    }

    /**
     * Builds a SEND_GIFT_ROSE custom message from the current user to targetId and hands it to the
     * effect view. An empty target returns early with no effect, and tenRose is set only when the
     * gift reports isTenRose.
     */
    internal fun showGiftEffect(
        targetId: String?,
        giftConsumeRecord: GiftConsumeRecord?,
        gift: Gift?
    ) {
        if (TextUtils.isEmpty(targetId)) {
            return
        }
        val customMsg = CustomMsg(CustomMsgType.SEND_GIFT_ROSE)
        customMsg.giftConsumeRecord = giftConsumeRecord
        customMsg.gift = gift
        customMsg.account = currentMember?.id
        customMsg.toAccount = targetId
        if (gift?.isTenRose == true) {
            customMsg.tenRose = true
        }
        Logger.d(
            TAG,
            "showGiftEffect :: customMsg.tenRose = " + customMsg.tenRose
        )
        baseBinding?.giftSendAndEffectView?.showGiftEffect(customMsg, true)
    }

    /**
     * Visible only when the config flag is on and the income member found for the current user has
     * income_payment == 1. Example: flag on with income_payment 0 gives GONE, and flag off always
     * gives GONE.
     */
    internal fun refreshIncomeRulesEntrance(videoRoom: MelveRenRoom?) {
        getIncomeRulesEntranceView()?.visibility =
            if (mShowIncomeRulesEntrance) {
                val member =
                    videoRoom?.let { MelveRenRoomExt.getIncomeMember(it, currentMember?.id) }
                if (member?.income_payment == 1) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventInviteMicSuccess(event: EventInviteMicSuccess?) {
        if (event != null) {
            // A successful mic invite resets the shown apply count to zero without a reset flag.
            notifyApplyMicCount(0, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBanner(event: EventUpdateBanner) {
        // Reloads the banner for the partner, that is the other member in the room. With no room
        // the target id is null.
        getBanner(videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id)?.id })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGif(event: EventGravityGif) {
        // When the gift-gravity event passes the check, it consumes the keep-giving flag the same
        // way onResume does.
        if (ActivityStateChecker.getTopActivity() is MelveRenActivity) { //如果在相应的页面才回调，避免其他页面收到
            GiftKeepGivingState.apply {
                if (isPending) {
                    isPending = false
                    baseBinding?.giftSendAndEffectView?.sendGiftsView?.setDialogKeepGiving(activity)
                }
            }
        }
    }

    private fun checkResourceReady() {
        EffectResources.check("bytedance")
    }

    private fun initData() {
        EventBusManager.register(this)
        MessageInterceptorManager.subscribe("message", this)
        currentMember = ExtCurrentMember.mine(context)
        // A missing or empty scene argument leaves mScene unchanged.
        val scene = arguments?.getString("scene")
        if (!StringUtil.isEmpty(scene)) {
            mScene = scene
        }
        // Only an explicit true in the income config enables the entrance. A null config or null
        // field gives false.
        mShowIncomeRulesEntrance =
            v3Configuration?.room_1v1_income_config?.show_income_rules_entrance == true
        checkResourceReady()
    }

    private fun initView() {
        // Sizes the status-bar placeholder to the system status-bar height. Without a context, the
        // layout params are reassigned unchanged.
        baseBinding?.statusBar?.run {
            val lp = layoutParams
            context?.let {
                lp.height = StatusBarUtils.getStatusBarHeight(it)
            }
            layoutParams = lp
        }
        initTopErrorFragment()
        initRoomNotice()
        baseBinding?.bottomView?.setPageScene(mScene ?: "")
    }

    /**
     * Adds the top error fragment only once per instance. commitAllowingStateLoss lets the add go
     * through even if the state was already saved, and the fragment is also kept in
     * topErrorFragment so errors can be pushed to it directly.
     */
    private fun initTopErrorFragment() {
        if (topErrorFragment == null) {
            val fragment = TopFloatErrorFragment()
            val bundle = bundleOf()
            bundle.putBoolean(TopFloatErrorFragment.getArgKey(), false)
            fragment.arguments = bundle
            topErrorFragment = fragment
            childFragmentManager.beginTransaction()
                .add(R.id.top_error_container, fragment, TopFloatErrorFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private fun initListener() {
        // Closing the screen dispatches a hangup with the source tag of the close button, rather
        // than finishing the activity here.
        baseBinding?.imageClose?.setOnClickListener { view: View? ->
            SensorsStat.trackClick("挂断")
            viewModel.dispatch(MelveRenAction.Hangup("img_close"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        baseBinding?.bottomView?.binding?.imageGiftNew?.setOnClickListener { view: View? ->
            SensorsStat.trackClick("礼物")
            GiftClickTracker.track(
                GiftClickTracker.Source.BOTTOM_GIFT_BOX.value
            )
            // Sends to the other member, or falls back to the room's member when no other member
            // is found.
            onClickOpenGiftView(
                videoRoom?.let {
                    MelveRenRoomExt.getOtherMember(
                        it,
                        currentMember?.id
                    )
                } ?: videoRoom?.member, false
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Creates a new FriendsDialog on each click and keeps the reference, so onSubscribe can
        // tell whether it is showing. The unread dot is hidden as soon as the dialog opens.
        baseBinding?.bottomView?.binding?.liveLoveBottomChatIv?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                friendsDialog = FriendsDialog()
                val bundle = Bundle()
                bundle.putBoolean("add_lives_fragment", false)
                friendsDialog?.arguments = bundle
                friendsDialog?.show(childFragmentManager, "FriendsDialog")
                baseBinding?.bottomView?.binding?.liveLoveBottomChatDot?.visibility = View.GONE
            }
        })
        baseBinding?.bottomView?.binding?.layoutToVideo?.setOnClickListener { view: View? ->
            val curMember =
                videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }
            val curId = curMember?.id
            val orderSceneList =
                FunctionLimitManager
            // The limit dialog is shown only when all three hold: the scene is chat_one_to_one,
            // the current user is a target member, and the partner is limited for video_1v1.
            // Otherwise the camera permission is requested, and ToVideo(null, 0) is dispatched
            // only if it is granted.
            if (mScene == "chat_one_to_one" && context.isTargetMember() && orderSceneList.isLimited(
                    curId,
                    "video_1v1"
                )
            ) {
                FunctionLimitDialog(
                    requireContext(),
                    orderSceneList.getLimitType("video_1v1")
                ).show()
            } else {
                PermissionManager.get().requestPermissions(
                    requireContext(),
                    arrayOf<Permission>(PermissionTypes.Camera)
                ) { granted: Boolean ->
                    if (granted) {
                        viewModel.dispatch(MelveRenAction.ToVideo(null, 0))
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        baseBinding?.bottomView?.binding?.flayoutBeauty?.setOnClickListener { view: View?
            ->
            BeautySettingFragment.show(
                childFragmentManager,
                BeautyConfig.current(),
                viewModel.rtcEngine
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Passes 1 when the local member's camera_on is 1 and 2 otherwise. Example: camera_on 0 or
        // a missing member gives SwitchCamera(2).
        baseBinding?.bottomView?.binding?.layoutCameraControl
            ?.setOnClickListener { view: View? ->
                val cameraOn =
                    videoRoom?.let { MelveRenRoomExt.getMyMember(it, currentMember?.id) }?.camera_on == 1
                viewModel.dispatch(MelveRenAction.SwitchCamera(if (cameraOn) 1 else 2))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        // Flips local_camera_on on the partner's member object and redraws the audience and bottom
        // views. Nothing is dispatched to the view model, so the change lives only in the room
        // object held in memory.
        baseBinding?.bottomView?.binding?.layoutOtherCameraControl
            ?.setOnClickListener { view: View? ->
                val localCameraOn =
                    videoRoom?.let {
                        MelveRenRoomExt.getOtherMember(
                            it,
                            currentMember?.id
                        )
                    }?.local_camera_on == 1
                val status = if (localCameraOn) 0 else 1 //1：打開  0：關閉
                videoRoom?.let { room ->
                    val member = MelveRenRoomExt.getOtherMember(
                        room,
                        currentMember?.id
                    )
                    member?.local_camera_on = status
                    refreshAudienceView(room, isMePresenter)
                    val curMember = MelveRenRoomExt.getOtherMember(
                        room,
                        currentMember?.id
                    )
                    curMember?.local_camera_on = status
                    refreshBottomView(room, isMePresenter)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        // This is the first read of mRepeatView, so the repeat-click stub is inflated here.
        mRepeatView?.setListener(object : SeparateRepeatClickView.OnRepeatClickListener {
            override fun onLayoutClick() {
                //点击布局
            }

            // A free gift is sent to the room's other member, not to the targetId passed in. A
            // paid repeat gift uses the targetId. Both paths record the multi-hit click and a
            // mutual-click event.
            override fun onGiftClick(
                giftId: Int,
                targetId: String,
                free: Boolean
            ) {
                //点击礼物
                if (free) {
                    giftViewModel.sendFreeGift(
                        type = if (videoRoom?.let { MelveRenRoomExt.isAudioMode(it) } == true) 2 else 3,
                        targetId = videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id,
                        giftId = giftId,
                        scene = GiftRoomScene.LOVE_VIDEO_ROOM.value ?: "",
                        presenterId = videoRoom?.let { MelveRenRoomExt.getPresenterId(it) },
                        roomId = videoRoom?.room_id,
                        liveId = videoRoom?.live_id
                    )
                } else {
                    giftViewModel.sendRepeatGift(
                        giftId,
                        targetId,
                        GiftRoomScene.LOVE_VIDEO_ROOM.value
                            ?: "",
                        videoRoom?.room_id
                    )
                }
                GiftClickTracker.track(GiftClickTracker.Source.SEND_GIFT_MULTI_HIT_BUTTON.value)
                SensorsStat.track(
                    "mutual_click_template",
                    SensorsModel.build()
                        .mutual_object_ID(videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id)
                        .mutual_click_type("点击")
                        .mutual_object_type("member")
                        .element_content("连击")
                )
            }

            override fun onGiftDismiss() {
                //礼物消失
            }
        })
        // Opens the income-rules H5 page with room and member ids as query parameters, whose names
        // are kept as the page reads them. A null id is added as a parameter without a value by
        // Uri.Builder.
        getIncomeRulesEntranceView()?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Any exception while building the URL or navigating is printed, so a bad URL only
                // makes the click do nothing.
                try {
                    val uri = Uri.parse(H5Urls.getIncomeRulesUrl()).buildUpon()
                        .appendQueryParameter("cupidId", videoRoom?.member?.id)
                        .appendQueryParameter("room_id", videoRoom?.room_id)
                        .appendQueryParameter("chat_room_id", videoRoom?.chat_room_id)
                        .appendQueryParameter("scence", SceneHelper.getScene())
                        .toString()
                    Router.build("/webview/transparent")
                        .withString("url", uri).navigate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initViewModel() {
        if (hasInitViewModel) {
            return
        }
        hasInitViewModel = true
        // These collectors live in lifecycleScope, so they run until the fragment is destroyed,
        // not just while its view exists. They are launched as children of one coroutine.
        lifecycleScope.launch {
            launch {
                // Every free-gift response is turned into a consume record and played as an effect
                // toward the current partner.
                giftViewModel.freeGiftResponse.collect { response ->
                    showGiftEffect(
                        videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id,
                        toGiftConsumeRecord(response),
                        null
                    )
                }
            }
            launch { GiftFlowCollectCoroutine(this@BaseMelveRenFragment).run() }
            launch {
                giftViewModel.giftGiveDialogData.collect { data ->
                    showGiftGiveDialog.value = data != null
                    // An offered gift is drawn by GiftDialogComposable in the stage's compose view,
                    // its popup titled by strategy type as in the chat's GiftRepeatCollector.
                    data?.let { window ->
                        val title = when (window.strategy_type) {
                            1 -> "赠送礼物弹窗"
                            2 -> "免费送礼弹窗"
                            3 -> "回赠礼物弹窗"
                            else -> ""
                        }
                        mComposeView?.visibility = View.VISIBLE
                        mComposeView?.setContent { GiftDialogComposable(this@BaseMelveRenFragment, window, title)() }
                    }
                }
            }
            launch {
                // The compose banner area is hidden for a null or empty banner list while no
                // gift-give popup is showing, and shown otherwise.
                heartDiaryViewModel.bannerList.collect { list ->
                    mComposeView?.visibility = if (list.isNullOrEmpty() && !showGiftGiveDialog.value) View.GONE else View.VISIBLE
                }
            }
            launch {
                viewModel.videoRewardTask.collect { task ->
                    setVideoRewardTask(task)
                }
            }
        }
        lifecycleScope.launch {
            // Each room-state emission refreshes the stage seats, the bottom bar and the income
            // entrance. initSendGiftView does work only until the gift scene has been set.
            viewModel.roomState
                .map { state -> state.videoRoom }
                .collect { room ->
                    refreshGuest(room)
                    refreshBottomView(room, isMePresenter)
                    refreshIncomeRulesEntrance(room)
                    initSendGiftView(room)
                }
        }
        lifecycleScope.launch {
            // distinctUntilChanged on the partner id means the banner, diary and repeat-gift data
            // reload only when the partner changes. Example: ids A, A, null, B load for A, clear
            // for null, then load for B.
            viewModel.roomState
                .map { state -> state.videoRoom }
                .map { room -> room?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id }
                .distinctUntilChanged()
                .collect { targetId ->
                    getBanner(targetId)
                    refreshDiary(targetId)
                    getGiftRepeatData(targetId)
                }
        }
        lifecycleScope.launch {
            // The room's one-off effects: toasts, gift effects, the top error strip and dialogs.
            viewModel.events.collect(EffectCollector(this@BaseMelveRenFragment))
        }
        lifecycleScope.launch {
            viewModel.topErrorFlow.collect { state ->
                showTopErrorMsg(state)
            }
        }
        lifecycleScope.launch {
            viewModel.speakerFlow.collect { speakerId ->
                showSpeakerEffect(speakerId)
            }
        }
    }

    private fun initRoomNotice() {
        val notice = v3Configuration?.love_video_room_notice
        if (!StringUtil.isEmpty(notice)) {
            setRoomNotice(notice)
        }
    }

    /**
     * Stores the newest state for its type, then shows the first state in map order whose msg is
     * non-empty, falling back to the ImError entry. Example: Rtc unset, Im with empty msg, Net
     * with a message: Net is shown. The click listener is rebound each time to the shown state.
     */
    internal fun showTopErrorMsg(errorState: TopFloatErrorState?) {
        if (errorState == null) return
        topErrorStateMap[errorState.type] = errorState
        val topErrorList = topErrorStateMap.keys.map { topErrorStateMap[it] }
        val topError =
            topErrorList.firstOrNull { !StringUtil.isEmpty(it?.msg) }
                ?: topErrorStateMap[TopFloatErrorState.Type.ImError]
        topErrorFragment?.handleErrorMsg(
            topError,
            videoRoom?.room_id,
            videoRoom?.live_id,
            "room_1v1"
        )
        topErrorFragment?.setOnClickListener { showTopErrorMsgClick(topError) }
    }

    /**
     * Reconnect is dispatched only for a retryable error type and only while a network is
     * available. A null state does nothing.
     */
    private fun showTopErrorMsgClick(viewState: TopFloatErrorState?) {
        val type = viewState?.type ?: return
        if (type.canRetry() && NetworkUtil.isNetworkAvailable(AppContextHolder.get())) {
            viewModel.dispatch(MelveRenAction.Reconnect)
        }
    }

    internal fun getBanner(targetId: String?) {
        // The mode comes from the view model's current room. It is null when no room is loaded.
        val mode = viewModel.getCurrentRoom()?.mode
        heartDiaryViewModel.getBanner(
            targetId,
            bannerScene(),
            mode
        )
    }

    private fun bannerScene() = "1v1"

    /**
     * A null partner clears the diary instead of loading one.
     */
    private fun refreshDiary(targetId: String?) {
        if (targetId == null) {
            heartDiaryViewModel.clearDiary()
        } else {
            heartDiaryViewModel.loadDiary(targetId)
        }
    }

    /**
     * Concatenates the parameters onto the diary URL. Example: isNow true and diaryId "7" give
     * "...?isnow=1&diaryId=7".
     */
    private fun gotoH5(diaryId: String?, isNow: Boolean = false) {
        val url = H5Urls.getHeartDiaryUrl() + "?isnow=" + (if (isNow) 1 else 0) + "&diaryId=" + diaryId
        TransparentWebViewActivity.show(context, url)
    }

    fun refreshBottomView(
        videoRoom: MelveRenRoom?,
        isMePresenter: Boolean
    ) {
        baseBinding?.bottomView?.refreshView(videoRoom, isMePresenter)
    }

    /**
     * Logs every call, then routes the loading state to the presenter view when memberId is the
     * room member, or to the two-seat view when it is the guest. Other ids are ignored, and a null
     * room stops right after the log.
     */
    internal fun setTextLoadingVisibility(
        videoRoom: MelveRenRoom?,
        memberId: String?,
        visibility: Int
    ) {
        Logger.i(
            TAG,
            "设置加载进度条-setTextLoadingVisibility :: visibility = $visibility, memberId = $memberId"
        )
        videoRoom ?: return
        if (memberId == videoRoom.member?.id) {
            getPresenterView()?.toggleLoading(visibility, videoRoom.member)
        } else if (MelveRenRoomExt.getGuestMember(videoRoom)?.id == memberId) {
            getTwoSeatView()?.toggleLoading(visibility, MelveRenRoomExt.getGuestMember(videoRoom))
        }
    }

    /**
     * With no id, both stage views are cleared. A presenter id clears only the presenter view. A
     * guest id clears the two-seat view and shows the guest-offline loading text. Any other id, or
     * a null room, changes nothing.
     */
    internal fun resetStageItem(memberId: String? = null) {
        if (memberId == null) {
            getPresenterView()?.clearVideoViews()
            getTwoSeatView()?.clearVideoViews()
            return
        }
        videoRoom?.let { room ->
            val guest = MelveRenRoomExt.getGuestMember(room)
            if (room.member != null && room.member?.id == memberId) {
                getPresenterView()?.clearVideoViews()
                return
            }
            if (guest != null && guest.id == memberId) {
                getTwoSeatView()?.clearVideoViews()
                getTwoSeatView()?.showLoading("嘉宾离线")
            }
        }
    }

    /**
     * A null partner clears the repeat-gift state. Otherwise the repeat data is fetched with
     * contextType 1 and the repeat view is tagged with the room id. Nothing happens when no room
     * is loaded.
     */
    internal fun getGiftRepeatData(targetId: String?) {
        if (targetId == null) {
            giftViewModel.clearRepeatGift()
        } else {
            videoRoom?.let { room ->
                giftViewModel.fetchRepeatGift(
                    type = if (MelveRenRoomExt.isAudioMode(room)) 2 else 3,
                    memberId = targetId,
                    contextType = 1,
                    roomId = room.room_id,
                    liveId = room.live_id
                )
                mRepeatView?.setSceneId(room.room_id ?: "")
            }
        }
    }

    /**
     * Needs a non-empty room_id. Until a room with one arrives, each call returns without setting
     * the flag, so a later emission can still configure the panel.
     */
    internal fun initSendGiftView(videoRoom: MelveRenRoom?) {
        if (hasInitSendGift) {
            return
        }
        if (!TextUtils.isEmpty(videoRoom?.room_id)) {
            baseBinding?.giftSendAndEffectView?.setFragmentManager(childFragmentManager)
            baseBinding?.giftSendAndEffectView?.sendGiftsView?.setGiftScene(
                GiftSceneParams(
                    roomId = videoRoom?.room_id
                        ?: "",
                    extra = GiftAbHelper.getAbTag(videoRoom),
                    sourcePage = GiftSendPage.VIDEO_ROOM.pageName,
                    sceneId = videoRoom?.live_id ?: "",
                    authorId = videoRoom?.let { MelveRenRoomExt.getPresenterId(it) },
                    widgetChatRoomId = videoRoom?.chat_room_id
                )
            )
            hasInitSendGift = true
        }
    }

    /**
     * A positive free count sends a free gift to the partner and first loads the repeat view with
     * the id and count taken from sendGiftWindow. Otherwise a paid repeat gift is sent. Only
     * strategy types 1, 2 and 3 are tracked, and the popup confirm click is always recorded.
     */
    internal fun sendGift(
        sendGiftWindow: GiftDialogData,
        giftData: GiftDialogData,
        title: String?
    ) {
        if (giftData.free_gift_count > 0) {
            mRepeatView?.setFreeGiftData(sendGiftWindow.gift_id, sendGiftWindow.free_gift_count)
            giftViewModel.sendFreeGift(
                type = if (videoRoom?.let { MelveRenRoomExt.isAudioMode(it) } == true) 2 else 3,
                targetId = videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id,
                giftId = giftData.gift_id,
                scene = GiftRoomScene.LOVE_VIDEO_ROOM.value ?: "",
                presenterId = videoRoom?.let { MelveRenRoomExt.getPresenterId(it) },
                roomId = videoRoom?.room_id,
                liveId = videoRoom?.live_id
            )
        } else {
            giftViewModel.sendRepeatGift(
                giftData.gift_id,
                videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id,
                GiftRoomScene.LOVE_VIDEO_ROOM.value ?: "",
                videoRoom?.room_id
            )
        }
        when (sendGiftWindow.strategy_type) {
            1 -> GiftClickTracker.track(GiftClickTracker.Source.SEND_GIFT_GIVE_DIALOG.value)
            2 -> GiftClickTracker.track(GiftClickTracker.Source.SEND_GIFT_FREE_DIALOG.value)
            3 -> GiftClickTracker.track(GiftClickTracker.Source.SEND_GIFT_RETURN_DIALOG.value)
        }
        SensorsStat.trackPopupClick(title, "center", "确定")
    }

    /**
     * A null message is ignored. The flag is passed to the effect view unchanged.
     */
    fun showGiftEffect(
        customMsg: CustomMsg?,
        with: Boolean
    ) {
        customMsg?.let {
            baseBinding?.giftSendAndEffectView?.showGiftEffect(it, with)
        }
    }

    /**
     * Plays the speaking effect on the presenter seat when the speaker is the presenter, or on the
     * guest seat when the speaker is the guest. Empty ids and other speakers are ignored.
     */
    internal fun showSpeakerEffect(speakerId: String?) {
        if (TextUtils.isEmpty(speakerId)) {
            return
        }
        if (speakerId == videoRoom?.let { MelveRenRoomExt.getPresenterId(it) }) {
            getPresenterView()?.loveAudioGuestView?.showSpeakEffect()
        } else if (speakerId == videoRoom?.let { MelveRenRoomExt.getGuestMember(it) }?.id) {
            getTwoSeatView()?.loveAudioGuestView?.showSpeakEffect()
        }
    }

    /**
     * A seat is cleared when it has no member or when its view reports the member is not the one
     * it showed before (isBeforeMember false). A missing view yields null, so nothing is cleared.
     */
    fun refreshGuest(videoRoom: MelveRenRoom?) {
        videoRoom ?: return
        if (videoRoom.member == null ||
            getPresenterView()?.isBeforeMember(videoRoom.member?.toLiveMember()) == false
        ) {
            getPresenterView()?.clearVideoViews()
        }
        val guest = MelveRenRoomExt.getGuestMember(videoRoom)
        if (guest == null ||
            getTwoSeatView()?.isBeforeMember(guest.toLiveMember()) == false
        ) {
            getTwoSeatView()?.clearVideoViews()
        }
    }

    /**
     * The invite dialog is tracked in the dialog set, cannot be cancelled, and dismisses itself
     * after 30 s. Refusing dispatches ToVideo(inviteId, 2). Accepting asks for the camera and
     * dispatches ToVideo(null, 1) only if it is granted.
     */
    fun inviteToVideo(inviteId: String?, content: String?) {
        Logger.i(TAG, "toVideo  inviteToVideo")
        val message = content ?: "对方邀请你转 1对1视频"
        val dialog = CustomTextHintDialog(requireContext())
        addToDialogSet(dialog)
        dialog
            .setTitleText(message)
            .setNegativeText("拒绝")
            .setPositiveText("同意")
            .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                    viewModel.dispatch(MelveRenAction.ToVideo(inviteId, 2))
                    SensorsStat.trackPopupClick("1v1语音转视频弹窗", "center", "拒绝")
                }

                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    // After detach there is no context, so the accept click returns before asking
                    // for permission or tracking.
                    val context = context ?: return
                    PermissionManager.get().requestPermissions(
                        context,
                        arrayOf<Permission>(PermissionTypes.Camera)
                    ) { granted: Boolean ->
                        if (granted) {
                            viewModel.dispatch(MelveRenAction.ToVideo(null, 1))
                        }
                    }
                    SensorsStat.trackPopupClick(
                        "1v1语音转视频弹窗",
                        "center",
                        "同意"
                    )
                }
            })
            .postDelayDismiss(30 * 1000L)
            .setCancelabelTouchOutside(false)
            .setIsCancelable(false)
            .show()
        SensorsStat.trackPopupExpose("1v1语音转视频弹窗", "center")
    }

    /**
     * One dialog instance is reused and never shown twice at once. Presenters confirm removing the
     * partner from the mic, or closing the room when alone, via the positive button. Everyone else
     * gets the negative button as exit and the positive one as wait, which does nothing.
     */
    internal fun showExitDialog() {
        if (exitDialog?.isShowing == true) {
            return
        }
        if (exitDialog == null) {
            exitDialog = context?.let { CustomTextHintDialog(it) }
        }
        val room = videoRoom
        // In the presenter branch, the member captured here is the one passed to ExitRoom. A null
        // member dispatches ExitRoom(null).
        if (room != null && MelveRenRoomExt.isPresenter(room, currentMember?.id)) {
            val member = MelveRenRoomExt.getOtherMember(room, currentMember?.id)
            val title = if (member == null) "是否要关闭房间" else "是否要将用户下麦"
            exitDialog?.setTitleText(title)
                ?.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                    }

                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        viewModel.dispatch(MelveRenAction.ExitRoom(member))
                    }
                })
                ?.show()
            // Registering again replaces the dialog's dismiss listener, so the set entry is
            // removed when the dialog closes.
            addToDialogSet(exitDialog)
            return
        }
        val title = if (room != null && MelveRenRoomExt.isAudioMode(room)) "你正在1v1语音" else "你正在1v1视频"
        exitDialog?.setTitleText(title)
            ?.setContentText("确定要退出吗")
            ?.setPositiveText("再等等")
            ?.setNegativeText("退出")
            ?.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                    viewModel.dispatch(MelveRenAction.ExitRoom())
                }

                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                }
            })
            ?.show()
        addToDialogSet(exitDialog)
    }

    /**
     * Both the button and the 3 s timeout dispatch CloseRoom("click"). The timeout does so only if
     * the dialog is still showing, and the coroutine is cancelled if the fragment is destroyed
     * first.
     */
    internal fun showNoBodyTipDialog(title: String, content: String) {
        context?.let { c ->
            val dialog = CustomTextHintDialog(c)
            dialog
                .setTitleText(title)
                .setContentText(content)
                .setSingleBtText("确定")
                .setCancelabelTouchOutside(false)
                .setIsCancelable(false)
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        viewModel.dispatch(MelveRenAction.CloseRoom("click"))
                    }
                })
                .show()
            lifecycleScope.launch {
                delay(3000L)
                if (dialog.isShowing) {
                    dialog.dismiss()
                    viewModel.dispatch(MelveRenAction.CloseRoom("click"))
                }
            }
        }
    }

    /**
     * A null content shows nothing. The single button has no action, and the popup exposure is
     * recorded each time the dialog is shown.
     */
    internal fun showRoseNotEnoughDialog(content: String?) {
        content ?: return
        context?.let { c ->
            UiKitTextHintDialog(c)
                .setTitleText("提示")
                .setContentText(content)
                .setContentGravity(Gravity.CENTER)
                .setSingleBtText("知道了", Color.BLACK)
                .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                    override fun onPositiveClick(dialog: UiKitTextHintDialog?) {

                    }
                })
                .setCancelabelTouchOutside(false)
                .setIsCancelable(false)
                .show()
            SensorsStat.track(
                "common_popup_expose",
                SensorsModel.build()
                    .common_popup_position("center")
                    .common_popup_type("通话余额不足弹窗")
                    .title(SensorsStat.getCurrentTitle())
            )
        }
    }

    /**
     * Dismisses every tracked dialog that is showing, then empties the set. Exceptions are printed
     * so the rest of onDestroy still runs.
     */
    private fun dismissAllDialog() {
        try {
            val iterator = dialogSet.iterator()
            while (iterator.hasNext()) {
                val dialog = iterator.next()
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialogSet.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeFromDialogSet(dialog: Dialog?) {
        if (dialog == null) return
        if (dialogSet.contains(dialog)) {
            dialogSet.remove(dialog)
        }
    }

    /**
     * Holds the dialogs opened through addToDialogSet or onAddDialog, so onDestroy can close them.
     * Each one leaves the set through its own dismiss listener.
     */
    private val dialogSet = HashSet<Dialog?>()
    private fun addToDialogSet(dialog: Dialog?) {
        if (dialog == null) return
        dialogSet.add(dialog)
        dialog.setOnDismissListener {
            removeFromDialogSet(
                dialog
            )
        }
    }

    /**
     * Open hook through which subclasses register their own dialogs, so those are dismissed in
     * onDestroy as well.
     */
    open fun onAddDialog(dialog: Dialog?) {
        addToDialogSet(dialog)
    }

    /**
     * Removing every handler callback also cancels a pending delayed service stop. Both stage
     * views are then cleared, and their loading text is hidden.
     */
    internal fun stopLiveAndResetView() {
        handler?.removeCallbacksAndMessages(null)
        resetStageItem()
        getPresenterView()?.setTextLoadingView(View.GONE)
        getTwoSeatView()?.setTextLoadingView(View.GONE)
    }

    @SuppressLint("CommitTransaction")
    fun addFragment(
        @IdRes id: Int,
        fg: Fragment,
        tag: String?
    ) {
        val manager =
            childFragmentManager
        val fragment = manager.findFragmentByTag(tag)
        // The new fragment is added only when no fragment with this tag is already added. A null
        // tag never matches, so the fragment is always added.
        if (fragment?.isAdded != true) { // judging whether has been added,if not, then to create.
            manager.beginTransaction().apply {
                add(id, fg, tag)
            }.commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnlyChat1v1H5Alert(event: EventOnlyChat1v1H5Alert) {
        // Opens the H5 page only while at least STARTED and only when the event targets the
        // current partner. An empty target id is ignored.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val id = event.targetId
            if (!id.isNullOrEmpty() && id == videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id) {
                Router.build("/webview/transparent")
                    .withString("url", event.url)
                    .navigate()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5OpenGiftView(event: EventH5OpenGiftView) {
        val url = event.url
        // runCatching turns a malformed URL into a null target, which fails the partner check
        // below.
        val targetId = runCatching {
            Uri.parse(url).getQueryParameter("target_id")
        }.getOrNull()
        val member =
            videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }
        if (!targetId.isNullOrEmpty() && targetId == member?.id) {
            onClickOpenGiftView(member, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5SendGiftSet(event: EventSendGiftH5) {
        // Forwards the H5 gift choice to the gift panel. Nothing happens when the panel view is
        // absent.
        val sendGiftsPanel = baseBinding?.giftSendAndEffectView?.sendGiftsPanel
        sendGiftsPanel?.run {
            onH5SendGiftSet(
                event.gift,
                event.isBatchSend,
                event.member,
                event.isRedPacket
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGiftGive(event: EventGiftRepeat) {
        // Only events for this room refetch the repeat-gift data, this time with contextType 2 and
        // the presenter id.
        if (event.data.id == videoRoom?.room_id) {
            giftViewModel.fetchRepeatGift(
                type = if (videoRoom?.let { MelveRenRoomExt.isAudioMode(it) } == true) 2 else 3,
                memberId = videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }?.id,
                contextType = 2,
                presenterId = videoRoom?.let { MelveRenRoomExt.getPresenterId(it) },
                roomId = videoRoom?.room_id,
                liveId = videoRoom?.live_id
            )
        }
    }

    override fun onSubscribe(data: MessageEntity) {
        // The unread dot is shown unless the message is filtered out, a message dialog screen is
        // on top, or the friends dialog is showing.
        if (!MessageFilter.isIgnored(data) && ActivityStateChecker.getTopActivity() !is MessageDialogUI && !(friendsDialog != null && friendsDialog!!.dialog?.isShowing == true)) {
            baseBinding?.bottomView?.binding?.liveLoveBottomChatDot?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Builds a consume record from a free-gift response. Missing gift fields become 0 or an empty
     * string, the sender is the current user, and the target is the current partner, or null.
     */
    internal fun toGiftConsumeRecord(data: GiftSendFreeResponse): GiftConsumeRecord {
        val giftConsumeRecord = GiftConsumeRecord()
        val gift = GiftConsumeRecord.ConsumeGift()
        gift.gift_id = data.gift_info?.id ?: 0
        gift.icon_url = data.gift_info?.icon_url ?: ""
        gift.price = data.gift_info?.price ?: 0
        gift.expire = data.gift_info?.expire?.toLong() ?: 0L
        giftConsumeRecord.gift = gift
        giftConsumeRecord.member =
            currentMember?.convertToV2Member()?.toLiveMember()
        giftConsumeRecord.target =
            videoRoom?.let { MelveRenRoomExt.getOtherMember(it, currentMember?.id) }
                ?.toLiveMember()
        return giftConsumeRecord
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForegroundEvent(event: AppForegroundEvent) {
        // Acts only while a recording is marked as started and the config enables background
        // recording. The stop is checked again after 2 s.
        if (hasStartLocalRecord) {
            val v3Config = v3Configuration
            if (v3Config != null && v3Config.rtc_background_record_enable == 1) {
                handler?.postDelayed({ // 延迟一段时间停止服务
                    onAppForegroundEventDelayed()
                }, 2000L)
            }
        }
    }

    private fun onAppForegroundEventDelayed() {
        // Stops only if the user is still a target member and the app is still in the foreground
        // after the delay. Otherwise the service keeps running and the flag stays true.
        if (context.isTargetMember() && ActivityStateChecker.isAppVisible()) {
            context?.let { c ->
                RtcBackgroundRecordingService.stop(c)
                hasStartLocalRecord = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppBackgroundEvent(event: AppBackgroundEvent) {
        // Starts the service only for target members with background recording enabled in the
        // config. The flag is set before the start call.
        if (hasStartLocalRecord != true) { // 防止重复启动
            val v3Config = v3Configuration
            if (v3Config != null && v3Config.rtc_background_record_enable == 1) {
                // 启动录音服务
                if (context.isTargetMember()) {
                    context?.let { c ->
                        hasStartLocalRecord = true
                        RtcBackgroundRecordingService.start(c)
                    }
                }
            }
        }
    }

    companion object {
        const val SOMEONE_UP_MIC = "/assets/someone_up_mic.mp3"
        const val SOMEONE_UP_MIC_ID = 10001
    }
}
