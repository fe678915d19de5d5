/*
 * Drives the call features of a one-to-one chat screen by turning event-bus events,
 * message-interceptor callbacks and lifecycle resumes into RtcViewAction values on a shared flow,
 * while the experience-card expiry sits in its own state flow. Click handlers check friendship
 * function limits first; when a limit applies they emit a MatchmakerAction carrying the limit
 * level instead of a call. A CallAction that reaches the view is meant to be handed back to
 * checkOperate1v1Call, and the server check result then arrives on priceCheckResultFlow.
 * Registration with the event bus and the message interceptor happens in init and is undone in
 * onCleared, so both keep a reference to this instance until then.
 */
package com.daltavia.ui.message.detail.rtc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.MessageInterceptorManager
import app.delegate.AppDelegate
import app.live.experience.AnalyticsEvent
import app.live.experience.DefaultAnalyticsEvent
import app.live.experience.ExperienceCardController
import app.network3.NetworkManager
import app.message.api.MessageChatApi
import app.relation2.FriendshipManager
import app.relation2.MessageConverter
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.love_video.bean.MelveRenPriceDialogBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.MsgChooseVideosActivityDialog
import com.daltavia.ui.message.bean.ExperienceCardMinutes
import com.daltavia.ui.message.bean.LiveLoveButtonData
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import common.callback.Subscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.gift.scene.LoggerProvider
import message.conversation.MessageCommonRepository
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap
import app.room.RoomMode
import com.daltavia.event.EventBusManager
import webview.DefaultWebViewDialogCloseEvent
import conversation.Conversation
import service.ServiceLocator
import zj.SensorsTracker
import tracker.ActionTracker
import trackparams.TrackEventParams
import analysis.AnalysisService
import json.JsonUtils
import common.TextChecker

/**
 * Three roles in one object: a ViewModel whose coroutines run in viewModelScope, a Subscriber of
 * intercepted MessageEntity values, and a lifecycle observer whose onResume reloads the experience
 * card for the other member.
 */
class RtcViewModel(private val commonRepository: MessageCommonRepository) : ViewModel(),
    Subscriber<MessageEntity>, DefaultLifecycleObserver {

    private val TAG = RtcViewModel::class.java.simpleName


    /**
     * Shared controller used both to load experience cards and to run the chat-to-mic attempt; its
     * callbacks feed the flows and cached fields below.
     */
    private val messageSender: ExperienceCardController = ExperienceCardController()


    private val currentMember: CurrentMember = ExtCurrentMember.mine(AppDelegate.getApplicationContext())

    private val moduleConfig: V3ModuleConfig? = ConfigHolder.getV3ModuleConfig()

    /**
     * Created with no replay and no extra buffer, so an action emitted while no collector is
     * active is not delivered to anyone. For example, the PriceDialogAction from init reaches the
     * view only if it is already collecting. With active collectors, emit suspends until every
     * collector has taken the value.
     */
    private val actionFlow: MutableSharedFlow<RtcViewAction> = MutableSharedFlow()
    val actionSharedFlow = actionFlow.asSharedFlow()

    /**
     * Starts hidden and keeps only the latest value, so a late collector still sees the current
     * expiry. Because ExpireTimeState is not a data class, every emit with a new instance counts
     * as a change.
     */
    private val expireTimeState: MutableStateFlow<ExpireState> =
        MutableStateFlow(ExpireState.HiddenState)
    val expireTimeStateFlow = expireTimeState.asStateFlow()

    /**
     * Last card delivered by loadExperienceCard. It is null until the first load finishes, and
     * onSubscribe falls back to an empty card in that case.
     */
    private var experienceCardMinutes: ExperienceCardMinutes? = null
    /**
     * Written only through the loadExperienceCards callback. onReceiveH5CallBack re-emits whatever
     * is cached here, including null.
     */
    var loveButtonData: LiveLoveButtonData? = null
        private set
    /**
     * Carries (passed, action) pairs from checkOperate1v1Call. The getter exposes the mutable flow
     * itself, so collectors can also emit into it.
     */
    private val priceCheckFlow = MutableSharedFlow<Pair<Boolean, RtcViewAction.CallAction>>()
    val priceCheckResultFlow: MutableSharedFlow<Pair<Boolean, RtcViewAction.CallAction>>
        get() = priceCheckFlow


    init {
        // Registered first so the @Subscribe methods below receive events for the whole life of
        // the ViewModel; onCleared unregisters.
        EventBusManager.register(this)
        //初始化事件监听
        initEvents()
        // Interceptor callbacks for the "message" key arrive in onSubscribe.
        MessageInterceptorManager.subscribe("message", this)
        viewModelScope.launch {
            //获取1v1视频价格弹窗数据
            val priceDialogBean = MessageConverter.fetchMelveRenPriceDialog()
            // The bean may be null; it is forwarded unchanged for the view to decide.
            actionFlow.emit(RtcViewAction.PriceDialogAction(priceDialogBean))
        }
    }

    private fun onExperienceCardLoaded(it: ExperienceCardMinutes) {
        // Cached before emitting so that a LiveShowAuthTips message arriving afterwards reuses
        // this card.
        this@RtcViewModel.experienceCardMinutes = it
        viewModelScope.launch {
            actionFlow.emit(RtcViewAction.ExperienceCardAction(it))
        }
    }

    /**
     * 记录点击执行失败（对方为空）的埋点参数
     * @param map 用于存储相关信息的HashMap
     */
    private fun trackPerformFail(map: HashMap<String, String>) {
        // Fills the tracking map handed over by ActionTracker on the path where the conversation
        // has no other side.
        map["btn"] = "perform_fail_side_null"
    }


    /**
     * 启动通话房间
     * @param roomId 房间ID
     * @param otherSideMember 对方成员信息
     * @param isFree 是否免费
     * @param source 来源
     * @param extensionParam 额外参数对象
     */
    private fun startCallRoom(
        roomId: String?,
        otherSideMember: V2Member?,
        isFree: Boolean,
        source: Int,
        extensionParam: VideoRoomExt?,
    ) {
        viewModelScope.launch {
            // Forwards the tryChatToMic result unchanged so the view performs the actual room
            // join.
            actionFlow.emit(RtcViewAction.RoomJoinAction(roomId, otherSideMember,isFree, source, extensionParam))
        }
    }

    private fun emitExpireTime(showHourCard: Boolean, expireTime: Long) {
        viewModelScope.launch {
            // Reached from the first loadExperienceCards callback; this replaces HiddenState for
            // good, since nothing here emits HiddenState again.
            expireTimeState.emit(ExpireState.ExpireTimeState(showHourCard, expireTime))
        }
    }

    private fun setLoveButtonData(it: LiveLoveButtonData?) {
        loveButtonData = it
    }

    @Subscribe
    fun onReceive(event: AnalyticsEvent) {
        val otherId = commonRepository.getOtherMemberId()
        // Handles an event only when its contentId is empty or matches the current chat partner.
        // For example, contentId "" or the partner's id is processed, while any other id is
        // ignored, so events for other chats do nothing here.
        if (TextChecker.isEmpty(event.contentId) || event.contentId == otherId) {
            when (event.mType) {
                // 1v1 video or audio invite alert dialog
                "action_three" -> {
                    // A click whose category matches the video-choice dialog only emits
                    // EmptyAction; every other action_three event starts the chat-to-mic invite
                    // below.
                    if (event.category == MsgChooseVideosActivityDialog.getActionCategory()) {
                        viewModelScope.launch {
                            actionFlow.emit(RtcViewAction.EmptyAction)
                        }
                    }
                    // audio or video invite clicked.
                    else {
                        // send audio or video invite.
                        inviteCall()
                        // The extra tracking fires only for clicks that came from the bottom
                        // dialog; inviteCall runs either way.
                        if (event.source == "event_source_dialog") {
                            inviteVideoBtnClickDot()
                            // sensor
                            SensorsTracker.trackEvent(
                                "mutual_click_template",
                                SensorsModel.build()
                                    .mutual_click_type("点击")
                                    .element_content("红娘牵线底部弹窗")
                                    .mutual_object_type("member")
                                    .mutual_object_ID(otherId)
                            )
                        }
                    }
                }
                // 1v1 video alert dialog.
                "action_1v1_video" -> {
                    // skuActionFrom travels into the CallAction and later into the buy-rose
                    // configuration if the server check fails with code 50002.
                    handleClick1V1Video(event.skuActionFrom)
                    // sensor
                    if (event.source == "event_source_dialog") {
                        SensorsTracker.trackEvent(
                            "mutual_click_template",
                            SensorsModel.build()
                                .mutual_click_type("点击")
                                .element_content("1v1视频底部弹窗")
                                .mutual_object_type("member")
                                .mutual_object_ID(commonRepository.getOtherMemberId())
                        )
                    }
                }
                // 1v1 audio alert dialog.
                "action_1v1_audio" -> {
                    handleClick1V1Audio()
                    if (event.source == "event_source_dialog") {
                        SensorsTracker.trackEvent(
                            "mutual_click_template",
                            SensorsModel.build()
                                .mutual_click_type("点击")
                                .element_content("1v1语音底部弹窗")
                                .mutual_object_type("member")
                                .mutual_object_ID(otherId)
                        )
                    }
                }
            }
        }
    }

    /**
     * H5 回调后重新下发爱心按钮数据
     */
    @Subscribe
    fun onReceiveH5CallBack(event: DefaultWebViewDialogCloseEvent) {
        viewModelScope.launch {
           // Re-emits the cached love-button data after a web dialog closes. The value is null if
           // no card has been loaded yet.
           actionFlow.emit(RtcViewAction.LoveButtonAction(loveButtonData))
        }
    }

    @Subscribe
    fun onRefreshMelveRenCard(event: DefaultAnalyticsEvent) {
        val memberId = commonRepository.getOtherMemberId()
        // A null id becomes "" and is still loaded, unlike onResume, which skips empty ids.
        loadExperienceCard(memberId ?: "")
    }

    /**
     * Runs inside a coroutine: limit check, analytics, then a CallAction in audio mode. It does
     * not call the server itself; that happens when the CallAction is passed to
     * checkOperate1v1Call.
     */
    fun handleClick1V1Audio() {
        LoggerProvider.get().i(TAG, "handleClick1V1Audio :: ...")
        viewModelScope.launch {
            val targetId = commonRepository.getOtherMemberId()
            // 会话来源为 56 时不做功能受限校验
            if (FriendshipManager.isFunctionLimited(targetId, "audio_1v1")
                && commonRepository.getCurrentMessageConversation()?.conversationSource != 56
            ) {
                // Reached when the audio_1v1 limit applies and the conversation source is not 56.
                // A missing conversation gives a null source, which is not 56, so the limit still
                // applies.
                val level = FriendshipManager.getFunctionLimitLevel(
                    "audio_1v1"
                )
                actionFlow.emit(RtcViewAction.MatchmakerAction(level))
                return@launch
            }

            // When no AnalysisService is registered, the lookup yields null and tracking is
            // skipped without stopping the call.
            val analyticsService =
                ServiceLocator.get(AnalysisService::class.java)

            analyticsService?.track(
                TrackEventParams(
                    title = "语音通话",
                )
            )
            // Read again after the suspending limit check rather than reused, so it reflects the
            // conversation at the time of emitting.
            val chatSource =
                commonRepository.getCurrentMessageConversation()?.conversationSource

            // 发起语音通话请求
            actionFlow.emit(
                RtcViewAction.CallAction(
                    targetId,
                    RoomMode.audio(),
                    chatSource,
                    "chat_one_to_one",
                    "${this@RtcViewModel::class.java.simpleName}_handleClick1V1Audio"
                )
            )
        }
    }

    /**
     * Same flow as the audio handler but in video mode; a null skuActionFrom becomes "" so that
     * CallAction always holds a non-null value.
     */
    fun handleClick1V1Video(skuActionFrom: String?) {
        LoggerProvider.get().i(TAG, "handleClick1V1Video :: ...")
        viewModelScope.launch {
            val teamId = commonRepository.getOtherMemberId()

            // The variable holds the other member's id, the same value the audio handler uses as
            // targetId.
            if (FriendshipManager.isFunctionLimited(teamId, "video_1v1")
                && commonRepository.getCurrentMessageConversation()?.conversationSource != 56
            ) {
                val level = FriendshipManager.getFunctionLimitLevel(
                    "video_1v1"
                )
                // 功能受限，下发受限等级
                actionFlow.emit(RtcViewAction.MatchmakerAction(level))
                return@launch
            }

            val analyticsService =
                ServiceLocator.get(AnalysisService::class.java)

            analyticsService?.track(
                TrackEventParams(
                    title = "视频通话",
                )
            )
            val chatSource =
                commonRepository.getCurrentMessageConversation()?.conversationSource
            actionFlow.emit(
                RtcViewAction.CallAction(
                    teamId,
                    RoomMode.video(),
                    chatSource,
                    "chat_one_to_one",
                    "${this@RtcViewModel::class.java.simpleName}_handleClick1V1Video",
                    skuActionFrom ?: ""
                )
            )
        }
    }

    private fun initEvents() {
    }

    /**
     * 发起连线按钮方法
     */
    fun inviteCall() {
        LoggerProvider.get().i(TAG, "inviteCall :: ...")
        // All checks happen in showInviteVideoBtnView using the current conversation, which may be
        // null.
        showInviteVideoBtnView(commonRepository.getCurrentMessageConversation())
    }


    fun inviteVideoBtnClickDot() {
        LoggerProvider.get().i(TAG, "inviteVideoBtnClickDot :: ...")
        // The id may be null; it is passed to the tracker as is.
        val id = commonRepository.getOtherMemberId()
        SensorsTracker.trackEvent(
            "mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("连线")
                .mutual_object_type("member")
                .mutual_object_ID(id)
                .element_content("视频连线")
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloads on every resume so the card and expiry refresh when the user returns to the
        // chat.
        val memberId = commonRepository.getOtherMemberId() ?: ""
        if (!TextChecker.isEmpty(memberId)) {
            // 加载体验卡信息
            loadExperienceCard(memberId)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    // 接收到特定消息回调 显示卡片
    override fun onSubscribe(data: MessageEntity) {
        // Only LiveShowAuthTips messages react. An empty ExperienceCardMinutes("", "") is used
        // when nothing is cached, so the action payload is never null.
        if (data.msgType == "LiveShowAuthTips") {
            viewModelScope.launch {
                actionFlow.emit(RtcViewAction.ExperienceCardAction(experienceCardMinutes ?: ExperienceCardMinutes("", "")))
            }
        }
    }

    /**
     * 显示邀请视频按钮视图
     * @param conversation 当前对话对象
     */
    private fun showInviteVideoBtnView(conversation: Conversation?) {
        LogUtil.d(TAG, "showInviteVideoBtnView :: OnClickListener conversation = $conversation")
        // A null conversation, or one without an other side, falls to the else branch and only
        // records a tracking event.
        if (conversation?.existOtherSide() == true) {
            val otherId = conversation.otherSideMember()?.id
            // Uses the matchmaker limit and the same source-56 exemption as the call handlers; the
            // early return keeps tryChatToMic from running.
            if (FriendshipManager.isFunctionLimited(otherId, "matchmaker") && conversation.conversationSource != 56) {
                // 功能受限，下发受限等级
                viewModelScope.launch {
                    val level = FriendshipManager.getFunctionLimitLevel("matchmaker")
                    actionFlow.emit(RtcViewAction.MatchmakerAction(level))
                }
                return
            }

            // On success the controller calls back with the room parameters, which startCallRoom
            // wraps into a RoomJoinAction.
            messageSender.tryChatToMic(
                conversation,
                conversation.otherSideMember()?.toV2Member(),
                2
            ) { roomId, otherSideMember, isFree, source, extensionParam ->
                startCallRoom(roomId, otherSideMember, isFree, source, extensionParam)
            }
        } else {
            ActionTracker.getTracker()
                .track("/chat_to_mic/bug") {
                    trackPerformFail(this)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the two registrations made in init, so neither registry keeps this instance
        // after it is cleared.
        EventBusManager.unregister(this)
        MessageInterceptorManager.unsubscribe("message", this)
    }

    /**
     * Runs the check on the IO dispatcher. A success emits (true, action). Any other outcome,
     * including a null response, emits (false, action) after handling the error. The error body is
     * parsed as ApiResult: code 50002 opens the buy-rose page, and any other code shows the
     * response's own error.
     */
    fun checkOperate1v1Call(action: RtcViewAction.CallAction) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = NetworkManager.instance.createService(MessageChatApi::class.java)
                .checkVideoRoom(
                    action.roomMode,
                    action.targetId ?: "",
                    action.conversationSource,
                    action.scene,
                    "match_start"
                ).execute(showLoadFailMsg = false)

            if (response?.isSuccessful == true) {
                priceCheckFlow.emit(Pair(true, action))
            } else {
                //错误码 50002 时打开购买玫瑰页面
                val errorResult =
                    JsonUtils.fromJson(response?.errorBody, ApiResult::class.java)
                if (errorResult?.code == 50002) {
                    // Starting the purchase page moves to the main dispatcher; the later emit then
                    // runs on whatever thread resumes after withContext.
                    withContext(Dispatchers.Main) {
                        // The config repeats the request's values (mode, target, source, scene,
                        // "match_start") as apiPath and apiQuery.
                        PayModule.startBuyRose(
                            AppContextHolder.getContext(),
                            BuyRoseConfig(
                                action.skuActionFrom,
                                "",
                                targetId = action.targetId,
                                apiPath = "/v3/video_room_base/check",
                                apiQuery = mapOf(
                                    Pair("mode", action.roomMode),
                                    Pair("target_id", action.targetId),
                                    Pair("chat_source", action.conversationSource),
                                    Pair(
                                        "scene",
                                        action.scene
                                    ),
                                    Pair(
                                        "mic_type",
                                        "match_start"
                                    )
                                )
                            )
                        )
                    }
                } else {
                    response?.showError()
                }
                priceCheckFlow.emit(Pair(false, action))
            }
        }
    }

    //region 体验卡信息加载
    private fun loadExperienceCard(targetId: String) {
        // Each callback routes to one sink: expiry to expireTimeState, love-button data to the
        // cached field, and the card to the cache plus an ExperienceCardAction.
        messageSender.loadExperienceCards(
            targetId,
            { showHourCard, expireTime -> emitExpireTime(showHourCard, expireTime) },
            { it -> setLoveButtonData(it) },
            { it -> it?.let { onExperienceCardLoaded(it) } },
        )
    }
    //endregion

    sealed class RtcViewAction {
        /**
         * Emitted only for the dialog-category action_three event; carries no data.
         */
        object EmptyAction : RtcViewAction()

        /**
         * The level comes from FriendshipManager.getFunctionLimitLevel for audio_1v1, video_1v1 or
         * matchmaker, depending on the entry point.
         */
        class MatchmakerAction(
            val level: Int,
        ) : RtcViewAction()

        class PriceDialogAction(
            val priceDialogBean: MelveRenPriceDialogBean?,
        ) : RtcViewAction()

        class ExperienceCardAction(
            val experienceCardMinutes: ExperienceCardMinutes,
        ) : RtcViewAction()

        class LoveButtonAction(
            val loveButtonData: LiveLoveButtonData?,
        ) : RtcViewAction()

        /**
         * All fields come straight from the tryChatToMic callback.
         */
        class RoomJoinAction(
            val roomId: String?,
            val otherSideMember: V2Member?,
            val isFree: Boolean,
            val source: Int,
            val extensionParam: VideoRoomExt?,
        ) : RtcViewAction()

        /**
         * Built by the 1v1 click handlers with scene "chat_one_to_one" and a source tag of the
         * class name plus the handler name. The same fields become the request arguments in
         * checkOperate1v1Call.
         */
        class CallAction(
            val targetId: String?,
            val roomMode: String,
            val conversationSource: Int?,
            val scene: String,
            val source: String,
            val skuActionFrom: String = ""
        ) :
            RtcViewAction()


    }

    /**
     * HiddenState is only the initial value; once a card reports an expiry, the flow holds
     * ExpireTimeState from then on.
     */
    sealed class ExpireState {

        class ExpireTimeState(
            val showHourCard: Boolean,
            val expireTime: Long,
        ) : ExpireState()

        object HiddenState : ExpireState()
    }
}
