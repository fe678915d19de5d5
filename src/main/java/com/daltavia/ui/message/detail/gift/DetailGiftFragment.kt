/*
 * Hosts the gift features of a chat conversation screen: a lazily inflated gift panel with
 * effects, a repeat-click button, a keep-giving dialog drawn with Compose, and handling of
 * free-gift and send-gift dialog strategies. Each id from the conversation id flow goes to init,
 * which asks RewardViewModel for gift status and then collects its dialog and free-gift flows.
 * Sends go through RewardViewModel, and the panel reports back through the GiftSendListener
 * callbacks. The panel opens from the input bar's gift click, EventBus events, H5 links and bridge
 * events, each filtered to the current conversation. EventBus and message interceptor registration
 * follow the fragment's create and destroy, and a back callback closes the panel while it is
 * shown.
 */
package com.daltavia.ui.message.detail.gift

import android.net.Uri
import kotlinx.coroutines.flow.distinctUntilChanged
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import appctx.AppContextHolder
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventGiftRepeat
import com.daltavia.event.EventOpenMessageQuadeLio
import com.daltavia.feature.live.singleteam.bean.event.EventSendSingleTeamGift
import com.daltavia.model.config.FirstPayVBean
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.GiftBackpackDialog
import com.daltavia.ui.gift.bean.EventH5OpenGiftView
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.gift.widget.SeparateRepeatClickView
import com.daltavia.ui.live.video.bean.GravityInfoBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.detail.input.InputViewModel
import com.daltavia.utils.ConfigUtils
import com.daltavia.utils.LifecycleEventBus
import conversation.DetailConfig
import dot.DotApiClient
import com.daltavia.event.EventBusManager
import quadelio.GiftSend
import quadelio.GiftShadowViewModel
import quadelio.KeepGivingDialog
import quadelio.RewardViewModel
import quadelio.SendGiftBridge
import giftscene.GiftSceneParams
import app.gift.backpack.SensorsTrackerHolder
import app.gift.backpack.ToggleConfig
import app.chat.MessageInterceptorManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.FragmentDetailGiftBinding
import me.daltavia.databinding.UiPartMessageGiftBinding
import me.daltavia.databinding.UiPartMessageGiftRepeatBinding
import message.conversation.MessageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import report.ErrorReporter
import router.Router
import scene.SceneTypeHolder
import zj.ActionLog
import zj.ChatDetailConfig
import zj.SensorsTracker
import common.callback.Subscriber
import util.StringUtils
import toast.ToastUtil
import viewstub.ViewStubBinder

/**
 * 会话详情 聊天页的礼物
 */
class DetailGiftFragment : ScopeFragment(), GiftSendListener,
    Subscriber<MessageEntity> {

    // 是否可以显示连击了
    private var isRepeat = false

    // 是否送出礼物了
    var isGiftSent = false

    /**
     * Root binding; it holds the view stubs and the compose host, and stays null until
     * onCreateView.
     */
    internal var binding: FragmentDetailGiftBinding? = null

    // DetailGiftFragment tag
    private val TAG = DetailGiftFragment::class.java.simpleName

    /**
     * Starts disabled and is switched on only while the send-gifts view is showing, so back closes
     * the panel instead of leaving the screen.
     */
    private val mOnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                mBinding?.layoutGift?.giftSendAndEffectView?.sendGiftsView?.hide()
            }
        }

    /**
     * Supplies the conversation id, repositoryKey, member and current config that every send and
     * panel call here reads.
     */
    internal val mViewModel by viewModel<MessageViewModel>()
    private val inputViewModel by viewModel<InputViewModel>()
    internal val giftShadowViewModel by viewModel<GiftShadowViewModel>()
    /**
     * Obtained with the androidx viewModels delegate, unlike the three Koin view models above; it
     * performs all gift sends and status loads.
     */
    internal val giftViewModel by viewModels<RewardViewModel>()

    // 临时存储本地的礼物数据
    private var tmpGift: Gift? = null

    // Collectors started by the latest init
    private var giftFlowJob: Job? = null

    // 延时加载mBinding
    private val mBinding: UiPartMessageGiftBinding? by lazy {
        // Runs on first access only: inflates the gift stub, then gives the reward view the child
        // fragment manager, a scene built from the conversation id (an empty string when null) and
        // a visibility listener.
        ViewStubBinder.inflate<UiPartMessageGiftBinding>(binding?.viewStubGift)?.apply {
            layoutGift?.giftSendAndEffectView?.let { rewardView ->
                LoggerProvider.get()
                    .i(TAG, "init :: start init gift view...")
                rewardView.setFragmentManager(childFragmentManager)
                // 礼物场景设置
                rewardView.sendGiftsView?.setGiftScene(
                    GiftSceneParams(
                        mViewModel.conversationId ?: "",
                        SceneTypeHolder.sceneType,
                        pageName = GiftPageSource.CONVERSATION.pageName
                    )
                )
                // Keeps the back callback's enabled state in step with the panel's visibility each
                // time it changes.
                rewardView.sendGiftsView?.setVisibleChangeListener {
                    mOnBackPressedCallback.isEnabled =
                        rewardView.sendGiftsView?.isShow == true
                }
            }
        }
    }

    // 延时加载连击mRepeatBinding
    internal val mRepeatBinding: UiPartMessageGiftRepeatBinding? by lazy {
        // First access makes the reward view visible and inflates the repeat-click stub inside it,
        // which also forces mBinding to inflate.
        val rewardView = mBinding?.layoutGift?.giftSendAndEffectView
        rewardView?.visibility = View.VISIBLE
        ViewStubBinder.inflate<UiPartMessageGiftRepeatBinding>(rewardView?.giftRepeatView)?.apply {
            // The scene id is the conversation id, or an empty string when none is known yet.
            btnRepeatClick?.sceneId = mViewModel.conversationId ?: ""
            btnRepeatClick?.listener = object : SeparateRepeatClickView.OnRepeatClickListener {
                override fun onRepeatClick(giftId: Int) {
                    // Each repeat click sends the same gift id again through the ordinary send
                    // path, tagged with the "conversation" source.
                    giftViewModel.sendGift(
                        giftId, mViewModel.repositoryKey, "conversation", mViewModel.conversationId
                    )
                }
            }
        }
    }

    /**
     * Message interceptor callback; every message on the "message" channel reaches it while
     * subscribed.
     */
    override fun onSubscribe(data: MessageEntity) {
        // Only consume records matter. For example, a text message logs false and returns, while a
        // "ConsumeRecord" message is wrapped in a one-element list and checked by the gift layout
        // with the current config.
        val isConsumeRecord = data.msgType == "ConsumeRecord"
        LoggerProvider.get().i(TAG, "onSubscribe :: param = $isConsumeRecord")
        if (!isConsumeRecord) {
            return
        }
        val currentConfig: DetailConfig? = mViewModel.currentConfig
        mBinding?.layoutGift?.checkGiftMsgs(
            mutableListOf(data), currentConfig
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is tied to the fragment lifecycle rather than the view, so events keep
        // arriving across view recreations until onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                EventBusManager.register(this@DetailGiftFragment)
                MessageInterceptorManager.subscribe(
                    "message", this@DetailGiftFragment
                )
                // 支付成功后，弹出继续赠送弹窗
                LifecycleEventBus.get("pay_result")
                    .observeSticky(
                        false, this@DetailGiftFragment
                    ) { _: Int ->
                        LoggerProvider.get().i(
                            TAG,
                            "LifecycleEventBus observerSticky PAY_RESULT :: ..."
                        )
                        // The toggle works as a one-shot flag: it is cleared before the
                        // keep-giving dialog is requested, so a later pay result does nothing
                        // until something sets it again.
                        if (ToggleConfig.isEnabled) {
                            ToggleConfig.isEnabled = false
                            mBinding?.layoutGift?.giftSendAndEffectView?.sendGiftsView?.setDialogKeepGiving(
                                activity
                            )
                        }
                    }
            }

            // Mirrors the onCreate registrations so the fragment stops receiving events and
            // messages once it is destroyed.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                EventBusManager.unregister(this@DetailGiftFragment)
                MessageInterceptorManager.unsubscribe(
                    "message", this@DetailGiftFragment
                )
                // Checking the stub first avoids inflating the gift layout through mBinding just
                // to stop its effects during teardown.
                if (binding?.viewStubGift?.isInflated == true) {
                    mBinding?.layoutGift?.giftSendAndEffectView?.stopGiftEffect()
                    mRepeatBinding?.btnRepeatClick?.hideRepeatClick()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Recomputed on resume from the stub and panel state; it is false when the stub
                // was never inflated, so back then leaves the screen.
                mOnBackPressedCallback.isEnabled =
                    binding?.viewStubGift?.isInflated == true && mBinding?.layoutGift?.giftSendAndEffectView?.sendGiftsView?.isShow == true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is recreated, so the stubs and lazy bindings
        // keep pointing at the same views.
        binding = binding ?: FragmentDetailGiftBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, mOnBackPressedCallback)
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // init runs for every conversation id the flow emits.
            mViewModel.conversationIdFlow.distinctUntilChanged().collect { conversationId ->
                init(conversationId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collected in the view's lifecycleScope; every gift click from
            // the input bar opens the panel.
            inputViewModel.giftClickFlow.collect {
                onChooseGift()
            }
        }
    }

    /**
     * 打开下方面板
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenMessageQuadeLio(event: EventOpenMessageQuadeLio) {
        LoggerProvider.get().i(
            TAG,
            "onEventOpenMessageQuadeLio :: "
        )
        // Events carrying another conversation's id are ignored.
        if (event.conversationId == mViewModel.conversationId) {
            showQuadeLio(giftMode = event.mode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSingleTeamDialog(event: EventSendSingleTeamGift?) {
        // Only a non-empty message is toasted; a null event or a null msg shows nothing.
        if (!TextUtils.isEmpty(event?.msg)) {
            ToastUtil.show(event?.msg)
        }
    }

    /**
     * Opens the send-gifts panel for the current member with the optional style; while member is
     * null, nothing opens and nothing is tracked beyond the page.
     */
    private fun showQuadeLio(giftMode: GiftStyle? = null) {
        val currentConfig: DetailConfig? = mViewModel.currentConfig
        val member: V2Member? = mViewModel.member
        ActionLog.page = ActionLog.Page.CONVERSATION
        if (member != null) {
            ActionLog.action = ActionLog.Action.CONVERSATION_GIFT_BOX.value
            SensorsTrackerHolder
                .track(SensorsTrackerHolder.SendGiftDialogType.CONVERSATION_DETAIL_GIFT_BOX.value)
            // Passes the current config, the CONVERSATION scene and this fragment as the listener,
            // which is how onBeforeSend, onSuccess and isCanRepeatGift get called.
            mBinding?.layoutGift?.giftSendAndEffectView?.sendGift(
                false, member,
                null, currentConfig, GiftScene.CONVERSATION, true, this, giftMode
            )
            // Click tracking for the gift box, sent only after the panel request for a known
            // member.
            SensorsTracker.trackTemplate(
                "mutual_click_template",
                SensorsModel.build()
                    .mutual_object_ID(member.id)
                    .mutual_object_status(member.onlineState)
                    .mutual_click_type("点击")
                    .mutual_object_type("member")
                    .mutual_click_refer_page(SensorsTracker.referPage)
                    .element_content("礼物盒子_表达好感")
                    .title(ChatDetailConfig.title)
            )
        }
    }

    /**
     * 按弹窗策略赠送礼物，有免费礼物时走免费赠送
     */
    internal fun sendGift(sendGiftWindow: GiftDialogData, giftData: GiftDialogData, title: String) {
        // The free branch is chosen by giftData's count, and the repeat button is fed
        // giftData's gift id and count. For example, a giftData count of 3 takes the free
        // branch with giftData's id.
        if (giftData.free_gift_count > 0) {
            mRepeatBinding?.btnRepeatClick?.setFreeGiftData(
                giftData.gift_id, giftData.free_gift_count
            )
            // The first argument is fixed at 1 for every confirmation.
            giftViewModel.sendFreeGift(
                1, mViewModel.repositoryKey, giftData.gift_id, "conversation",
                conversationId = mViewModel.conversationId
            )
        } else {
            giftViewModel.sendGift(
                giftData.gift_id, mViewModel.repositoryKey, "conversation", mViewModel.conversationId
            )
        }
        // Strategies 1, 2 and 3 map to the give, free and return dialog events; any other value
        // tracks only the click below.
        when (sendGiftWindow.strategy_type) {
            1 -> SensorsTrackerHolder.track(SensorsTrackerHolder.SendGiftDialogType.SEND_GIFT_GIVE_DIALOG.value)
            2 -> SensorsTrackerHolder.track(SensorsTrackerHolder.SendGiftDialogType.SEND_GIFT_FREE_DIALOG.value)
            3 -> SensorsTrackerHolder.track(SensorsTrackerHolder.SendGiftDialogType.SEND_GIFT_RETURN_DIALOG.value)
        }
        // The confirm click is tracked for every strategy, using the dialog title from the flow.
        SensorsTracker.trackDialogClick(title, "center", "确定")
    }

    /**
     * 会话第一层初始化
     * @param conversationId
     */
    fun init(conversationId: String?) {
        LoggerProvider.get().i(
            TAG, "init :: id = $conversationId"
        )
        // Null and empty ids take the same path: a warning, an error report with an empty-string
        // id, and no loading.
        if (conversationId == null || StringUtils.isEmpty(
                conversationId
            )
        ) {
            LoggerProvider.get()
                .w(TAG, "init :: conversationId = $conversationId", true)
            ErrorReporter.report(conversationId ?: "", TAG)
        } else {
            // The load reads mViewModel.conversationId rather than the parameter; the third
            // argument is 1 here and 2 when a repeat event arrives.
            giftViewModel.loadGiftStatus(
                1, mViewModel.repositoryKey, 1,
                conversationId = mViewModel.conversationId
            )
            // Three sibling coroutines let each flow be collected independently; they are
            // cancelled with the fragment's lifecycleScope or when init runs again.
            giftFlowJob?.cancel()
            giftFlowJob = lifecycleScope.launch {
                launch {
                    giftViewModel.sendGiftDialogFlow.collect { (sendGiftWindow, giftData, title) ->
                        sendGift(sendGiftWindow, giftData, title)
                    }
                }
                launch {
                    giftViewModel.observeGiftStatus(conversationId, GiftRepeatCollector(conversationId, this@DetailGiftFragment))
                }
                launch { collectGiftConsume() }
                launch {
                    // Keeps the repeat button's free-gift count current; the first emission
                    // inflates the repeat stub through the lazy binding.
                    giftViewModel.freeGiftFlow.collect { freeGift ->
                        mRepeatBinding?.btnRepeatClick?.setFreeGiftData(
                            freeGift.gift_id, freeGift.free_gift_count
                        )
                    }
                }
            }
        }
    }

    /**
     * 用户点击 选择礼物按钮
     */
    fun onChooseGift() {
        LoggerProvider.get()
            .i(TAG, "onChooseGift :: ")
        showQuadeLio()
        // Members with a ticket chat tag still get the panel but never the first-pay dialog.
        if (mViewModel.hasTicketChatTag()) {
            return
        }
        val currentMember: CurrentMember =
            ExtCurrentMember.mine(
                AppContextHolder.getContext()
            )
        // 判断是否弹出聊天首次付费弹窗
        FirstPayVBean.showConversationDialog(
            context,
            currentMember
        )
    }

    /**
     * Called by the panel; onSuccess reads the stored value to decide whether to show the repeat
     * button.
     */
    override fun isCanRepeatGift(isRepeat: Boolean) {
        this.isRepeat = isRepeat
    }

    override fun onCLickMemberInfo(memberId: String?) {}

    /**
     * 点击背包按钮 背包弹窗
     */
    override fun onClickGiftBackpack(scene_type: String) {
        // The dialog goes on the activity's fragment manager under the tag "GiftBackpackDialog";
        // nothing happens while no activity is attached.
        activity?.run {
            val supportFragmentManager = supportFragmentManager
            supportFragmentManager?.run {
                GiftBackpackDialog().setSceneType(scene_type)
                    .show(supportFragmentManager, "GiftBackpackDialog")
            }
        }
    }

    /**
     * 点击等级按钮 打开等级页面
     */
    override fun onClickGravityLevel(gravityData: GravityInfoBean?) {
        // The level url comes from the V3 configuration and is null when the configuration or its
        // noble vip field is missing; gravityData is not used.
        val config: V3Configuration? = ConfigUtils.getV3Configuration()
        Router.build("/webview/transparent")
            .withParam(
                "url", config?.noble_vip_client_new?.level_url
            )
            .navigate()
    }

    override fun onBeforeSend(gift: Gift?, sendMember: Member?) {
        val currentConfig: DetailConfig? = mViewModel.currentConfig
        // Reports a dot for the send, with page "conversation" and the other side's recom id.
        val model = DotApiModel().page("conversation")
            .recom_id(currentConfig?.otherSideMember()?.recomId)
        DotApiClient.get().dot("/gift/", model)
        // Stored so that onSuccess can post the gift about to be sent; onSuccess relies on this
        // call coming first.
        tmpGift = gift
    }

    override fun onSuccess(
        targetMemberId: String?,
        giftConsumeRecord: GiftConsumeRecord?
    ) {
        // Public flag that stays true after the first successful send in this fragment instance.
        isGiftSent = true
        mViewModel.giftLiveData.postValue(tmpGift)
        if (isRepeat) {
            // Shown only when the panel allowed repeats; a missing record or gift falls back to
            // gift id 0 and a null icon.
            mRepeatBinding?.btnRepeatClick?.showRepeatClick(
                giftConsumeRecord?.gift?.gift_id ?: 0,
                giftConsumeRecord?.gift?.icon_url,
                targetMemberId
            )
        }
    }

    // 收到礼物赠送的连击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGiftGive(event: EventGiftRepeat) {
        // 只监听当前的
        if (event.data.id == mViewModel.conversationId) {
            // The third argument is 2 for reloads after a repeat event; events for other
            // conversations were already filtered out above.
            giftViewModel.loadGiftStatus(
                1, mViewModel.repositoryKey, 2,
                conversationId = mViewModel.conversationId
            )
        }
    }

    // 展示继续赠送弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGiftSend(event: GiftSend) {
        // Turns the dialog flag on; the Compose content below collects the same flag, so setting
        // it to false hides the dialog again.
        lifecycleScope.launch {
            giftShadowViewModel.showContinueDialog.emit(true)
        }
        // The compose host is made visible and its content replaced on every GiftSend event, so
        // the newest event's gift data is the one shown.
        binding?.composeContent?.visibility = View.VISIBLE
        binding?.composeContent?.setContent {
            val showContinueDialog by giftShadowViewModel.showContinueDialog.collectAsState(false)
            if (showContinueDialog) {
                KeepGivingDialog(
                    event.giftId,
                    event.giftName,
                    event.giftIcon,
                    event.giftCount,
                    event.isFree,
                    {
                        // Dismiss callback: it only clears the flag, which removes the dialog on
                        // the next recomposition.
                        lifecycleScope.launch {
                            giftShadowViewModel.showContinueDialog.emit(false)
                        }
                    }
                ) { giftId, count ->
                    giftViewModel.keepSendGift(
                        giftId, mViewModel.repositoryKey, "conversation", mViewModel.conversationId, count
                    )
                    // Tracking follows the keep-send request on each confirmation.
                    SensorsTrackerHolder.track(SensorsTrackerHolder.SendGiftDialogType.SEND_GIFT_CONTINUE_DIALOG.value)
                    SensorsTracker.trackDialogClick("继续赠送弹窗", "center", "确定")
                }
                // Exposure is tracked from the composable body, so it can fire again on
                // recomposition while the dialog is visible.
                SensorsTracker.trackDialogExpose("继续赠送弹窗", "center")
            }
        }
    }


    /**
     * EventBus can deliver while the screen is in the background; the STARTED check limits panel
     * opening to a visible fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5OpenGiftView(event: EventH5OpenGiftView) {
        // 表示在前台才监听
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            //解析web带过来的参数
            var chatId: String? = null
            // A parse failure yields a null targetId and can leave chatId null; both then fail the
            // checks below.
            val targetId = kotlin.runCatching {
                val uri = Uri.parse(event.url)
                chatId = uri.getQueryParameter("chat_id")
                uri.getQueryParameter("target_id")
            }.getOrNull()

            // targetId或chatId其中一个相等，则弹出礼物面板
            val isTargetIdValid =
                !targetId.isNullOrEmpty() && targetId == mViewModel.repositoryKey
            // For example, a url whose chat_id equals the conversation id and that has no
            // target_id still opens the panel, since either match is enough.
            val allowTarget =
                !chatId.isNullOrEmpty() && chatId == mViewModel.conversationId
            if (isTargetIdValid || allowTarget) {
                showQuadeLio()
            }
        }
    }

    /**
     * Without a threadMode this runs on the posting thread, which is the EventBus default.
     */
    @Subscribe
    fun onReceive(event: SendGiftBridge) {
        LoggerProvider.get().i(TAG, "onReceive :: mode = $event")
        // Only "show_panel_by_mode" opens the panel, using the event's style; any other action is
        // logged as a warning.
        if (event.action == "show_panel_by_mode") {
            showQuadeLio(giftMode = event.mode)
        } else {
            LoggerProvider.get().w(
                TAG,
                "onReceive :: mode is miss...  event = $event", true
            )
        }
    }

}
