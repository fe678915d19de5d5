/*
 * Backs a chat screen: the other member's data and the conversation are read through
 * MessageCommonRepository, and the class decides which notification-permission prompt to show. A
 * caller first marks a dialog as pending with showDialog. shouldPushNotification then checks the
 * stored dialog version, the remote config, the system notification permission and the default
 * channel, and emits dialog and banner states on shared flows that the UI collects. After
 * setClicked(true), tryReportNotificationPermissionState re-checks the settings, refreshes the
 * banner and reports the permission state to the server. An EventBus subscription runs from init
 * until onCleared.
 */
package message.conversation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.daltavia.event.EventBusManager
import org.greenrobot.eventbus.Subscribe
import conversation.Conversation
import app.api.ApiService
import app.delegate.AppDelegate
import app.network3.NetworkManager
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.BubbleControlData
import com.daltavia.ui.message.bean.CurrentDeviceBean
import com.daltavia.ui.message.bean.MessageNotificationBannerUiState
import com.daltavia.ui.message.bean.MessageNotificationDialogUiState
import com.daltavia.ui.message.detail.msglist.MsgListShadowEvent
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VersionedLiveData
import json.JsonUtils
import notification.NotificationHelper
import org.greenrobot.eventbus.ThreadMode
import tracker.ActionTracker
import member.MemberInfoUseCase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.StorageManager
import java.util.Locale

/**
 * Holds no member or conversation state of its own. Every member and conversation getter reads
 * from commonRepository on each access, so values follow whatever the repository currently holds.
 */
class MessageViewModel(
    private val commonRepository: MessageCommonRepository,
    private val memberInfoUseCase: MemberInfoUseCase
) : ViewModel() {

    private val TAG = MessageViewModel::class.java.simpleName

    /**
     * This is a getter, not a cached field, so two reads can return different members if the
     * repository changes between them.
     */
    val member: V2Member
        get() = commonRepository.otherMember ?: V2Member()
    val memberFlow: StateFlow<V2Member?>
        get() = commonRepository.memberFlow

    val giftLiveData = MutableLiveData<Gift>()

    val bubbleControlLiveData = MutableLiveData<BubbleControlData>()

    val booleanFlow = MutableSharedFlow<Boolean>()

    private val unreadCountLiveData = MutableLiveData<Int>()

    /**
     * The setter is private so that postIntent is the only way to publish a new intent from
     * outside the class.
     */
    var intentEvent: VersionedLiveData<Intent> = VersionedLiveData()
        private set

    init {
        // This registration must be matched by the unregister in onCleared. Without it the bus
        // keeps a reference to this instance after the screen is gone.
        EventBusManager.register(this)
    }

    // Set by showDialog(), consumed once by shouldPushNotification()
    private val dialogVisibleState = MutableStateFlow(false)
    /**
     * Neither flow has replay, so a state emitted while nothing is collecting is dropped. The UI
     * must be collecting before shouldPushNotification or tryReportNotificationPermissionState
     * runs.
     */
    private val dialogUiStateFlow = MutableSharedFlow<MessageNotificationDialogUiState>()
    private val bannerUiStateFlow = MutableSharedFlow<MessageNotificationBannerUiState>()
    /**
     * Set to true by the UI through setClicked, and read and reset by
     * tryReportNotificationPermissionState, so one click leads to at most one re-check.
     */
    private val clickedState = MutableStateFlow(false)

    val bannerUiState: SharedFlow<MessageNotificationBannerUiState>
        get() = bannerUiStateFlow
    val dialogUiState: SharedFlow<MessageNotificationDialogUiState>
        get() = dialogUiStateFlow

    val conversationFlow: Flow<ConversationUIBean>
        get() = commonRepository.getConversationFlowReadOnly()

    fun getCurrentConfig(): Conversation? {
        return commonRepository.getCurrentMessageConversation()
    }

    /** The open conversation, under the name the chat's gift piece reads it. */
    val currentConfig: Conversation?
        @JvmName("currentConfigValue") get() = getCurrentConfig()

    /** The open conversation as the pieces of the chat screen read it (the same as getCurrentConfig). */
    fun currentConversation(): Conversation? = getCurrentConfig()

    fun conversationBeanFlow(): Flow<ConversationUIBean> = conversationFlow

    /** The other member's brand (wreath and medal), following the loaded member. */
    fun getMemberBrandFlow(): Flow<com.daltavia.ui.me.bean.MemberBrand?> = memberFlow.map { it?.brand }

    fun getBubbleControlData(): androidx.lifecycle.LiveData<BubbleControlData> = bubbleControlLiveData

    /** The other member's id ("" while the chat names none). */
    fun getTargetId(): String = commonRepository.getOtherMemberId()

    /** The member on the other side of the open conversation. */
    fun getTargetMember(): com.obrovan.data.message.db.table.MessageMemberEntity? = getCurrentConfig()?.otherSideMember()

    /** Adding the other member costs nothing: the configuration lets hosts add friends free and the member is a host. */
    fun isAddFriendExempt(): Boolean =
        ConfigHolder.getV3Configuration()?.presenter_free_add_friend == 1 && member.is_matchmaker

    val conversationId: String
        get() = commonRepository.getConversationId()

    /** The id of each conversation the screen loads (null before one is loaded). */
    val conversationIdFlow: Flow<String?>
        get() = commonRepository.conversationFlow.map { it.conversationUIBean?.mConversation?.conversationId }

    /** The other member's id, as the gift reports name the target. */
    fun targetId(): String = getTargetId()

    /** The conversation, as the gift reports name the room a gift is sent in. */
    fun roomId(): String = conversationId

    val conversation: ConversationUIBean
        get() = commonRepository.getCurrentConversationUIBean()

    /**
     * Returns the other member's id, which is used as the key when refreshing the relation after a
     * vip update.
     */
    val repositoryKey: String
        get() = commonRepository.getOtherMemberId()

    var channelName: String? = null

    fun hasAiAssistant(): Boolean {
        // Returns false when the repository has no current conversation.
        return commonRepository.getCurrentMessageConversation()?.isAiAssistantLu() ?: false
    }

    fun hasTicketChatTag(): Boolean {
        // Returns false when there is no conversation or its syriVelTags is null.
        return commonRepository.getCurrentMessageConversation()?.syriVelTags?.contains("ticket_chat") ?: false
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so the storage and event posts
     * below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppBusMessage(eventAbPost: EventABPost) {
        LogUtils2.i(TAG, "receiveAppBusMessage ::vip = " + eventAbPost.payForVip)
        // Any other payForVip value, including null, is ignored.
        if ("vip" == eventAbPost.payForVip) {
            // Loads the locally stored current user, flips vip on, and saves it back, so later
            // reads of ExtCurrentMember see the vip flag.
            val member = ExtCurrentMember.mine(AppDelegate.getApplicationContext())
            member.vip = true
            ExtCurrentMember.save(AppDelegate.getApplicationContext(), member.convertToV2Member())
            // Relation data is refreshed for the other member so the chat reflects the new vip
            // status.
            RelationSyncManager.refreshRelation(repositoryKey)
            LogUtils2.i(
                "receiveAppBusMessage",
                "refresh member vip ...  refreshRv, new isVip = " + ExtCurrentMember.mine(AppDelegate.getApplicationContext()).vip + ", current = " + member.vip
            )
            // Asks the message list to redraw so that vip-dependent rows pick up the saved flag.
            MsgListShadowEvent.create("refresh_recycler").post()
        }
    }

    fun showDialog() {
        dialogVisibleState.value = true
    }

    fun suppressNotifications() {
        // Writes the companion field, which all instances share, so suppression affects every
        // MessageViewModel until the process ends.
        notificationSuppressed = true
    }

    fun setClicked(clicked: Boolean) {
        clickedState.value = clicked
    }

    fun postIntent(intent: Intent) {
        intentEvent.postValue(intent)
    }

    /**
     * Runs on the IO dispatcher because it reads storage and the config. The UI flows are fed
     * through suspending emit from this coroutine.
     */
    fun shouldPushNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a prior showDialog call, nothing is checked and nothing is emitted.
            if (!dialogVisibleState.value) return@launch

            dialogVisibleState.value = false

            // Reads the config version last saved by markNotificationDialogVersion. It matches
            // configVersion only after the dialog for that version was handled.
            val currentVersion = StorageManager.getSecondaryStore().getString(KEY_NOTIFICATION_DIALOG_PREFS)
            val notifyPermissionTipConfig = ConfigHolder.getConfig()?.notify_permission_tip_config
            // With no config, the version falls back to "0".
            val configVersion = notifyPermissionTipConfig?.alert_version ?: "0"
            // The dialog is shown once per config version unless disabled remotely
            val canShowDialog = (currentVersion == configVersion || notifyPermissionTipConfig?.close_alert == 1).not()
            // Example: stored "2", config alert_version "3", close_alert 0 gives canShowDialog
            // true. Stored "3" with alert_version "3" gives false. The banner depends only on
            // suppression and close_banner, never on the stored version.
            val canShowBanner =
                isNotificationSuppressed().not() && notifyPermissionTipConfig?.close_banner != 1

            if (canShowDialog || canShowBanner) {
                val context = AppContextHolder.getAppContext()
                // When system notifications are off, the permission prompt takes precedence and
                // channel state is not examined.
                if (NotificationHelper.isNotificationEnabled(context).not()) {
                    if (canShowDialog) {
                        val alertTitle =
                            notifyPermissionTipConfig?.alert_title ?: "不想错过TA的任何消息？"
                        val alertContent =
                            notifyPermissionTipConfig?.alert_content
                                ?: "立即开启通知权限，不再错过TA的一举一动!"
                        val alertConfirmBtn =
                            notifyPermissionTipConfig?.alert_confirm_btn ?: "开启权限"
                        dialogUiStateFlow.emit(
                            MessageNotificationDialogUiState.NotificationPermission(
                                alertTitle,
                                alertContent,
                                alertConfirmBtn,
                                configVersion
                            )
                        )
                    }
                    if (canShowBanner) {
                        bannerUiStateFlow.emit(buildPermissionNotification())
                    }
                } else {
                    // This branch runs with notifications enabled. It reports whether the default
                    // channel exists: "1" means it is absent. If there is no channel, nothing is
                    // emitted.
                    val manufacturerChannelId = NotificationHelper.getDefaultChannelId()
                    val hasChannel = NotificationHelper.hasChannel(context, manufacturerChannelId)
                    ActionTracker.getInstance().track(
                        "/notification_channel",
                        "manufacturer_channel",
                        if (hasChannel.not()) "1" else "0"
                    ) {
                        // Adds the channel id, lowercased manufacturer, SDK level and extra
                        // channel details to the tracked event.
                        it["manufacturer_channel"] = manufacturerChannelId
                        it["manufacturer"] = Build.MANUFACTURER.lowercase(Locale.ROOT)
                        it["sdk_version"] = Build.VERSION.SDK_INT
                        NotificationHelper.fillChannelInfo(context, it)
                    }

                    if (hasChannel) {
                        val manufacturerChannelName =
                            NotificationHelper.getChannelName(context, manufacturerChannelId)
                        if (NotificationHelper.isChannelOpen(manufacturerChannelId)) {
                            // The channel is open and head-up display is allowed, so every check
                            // passes and no dialog or banner is shown.
                            if (NotificationHelper.isHeadUpEnabled(context, manufacturerChannelId)) {
                                return@launch
                            } else {
                                if (canShowDialog) {
                                    val alertTitle =
                                        notifyPermissionTipConfig?.alert_title ?: "不想错过TA的任何消息？"
                                    // The title and button may come from the config, but this
                                    // content text is fixed and never taken from config.
                                    val alertContent = "立即开启横幅提醒，不再错过TA的一举一动!"
                                    val alertConfirmBtn =
                                        notifyPermissionTipConfig?.alert_confirm_btn ?: "开启权限"
                                    dialogUiStateFlow.emit(
                                        MessageNotificationDialogUiState.HeadUpClosed(
                                            alertTitle,
                                            alertContent,
                                            alertConfirmBtn,
                                            configVersion,
                                            manufacturerChannelId ?: "",
                                            manufacturerChannelName ?: "",
                                            ""
                                        )
                                    )
                                }
                                if (canShowBanner) {
                                    bannerUiStateFlow.emit(
                                        buildHeadUpNotification(
                                            manufacturerChannelId,
                                            manufacturerChannelName
                                        )
                                    )
                                }
                            }
                        } else {
                            // The channel is closed, so the prompt points to reopening that
                            // channel. Its name is embedded in the content text, and the button
                            // text is fixed.
                            if (canShowDialog) {
                                val alertTitle =
                                    notifyPermissionTipConfig?.alert_title ?: "不想错过TA的任何消息？"
                                val alertContent =
                                    "立即开启${manufacturerChannelName}渠道推送，不再错过TA的一举一动!"
                                val alertConfirmBtn = "开启渠道"
                                dialogUiStateFlow.emit(
                                    MessageNotificationDialogUiState.ChannelClosed(
                                        alertTitle,
                                        alertContent,
                                        alertConfirmBtn,
                                        configVersion,
                                        manufacturerChannelId ?: "",
                                        manufacturerChannelName ?: "",
                                    )
                                )
                            }
                            if (canShowBanner) {
                                bannerUiStateFlow.emit(
                                    buildNotificationChannel(
                                        manufacturerChannelId,
                                        manufacturerChannelName
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Does nothing unless setClicked(true) was called since the last run. It resets the flag
     * before launching, so repeated calls do not re-check twice.
     */
    fun tryReportNotificationPermissionState() {
        if (clickedState.value) {
            setClicked(false)
            viewModelScope.launch(Dispatchers.IO) {

                val notifyPermissionTipConfig = ConfigHolder.getConfig()?.notify_permission_tip_config

                // When the remote config disables banners, neither the banner update nor the
                // server report happens.
                if(notifyPermissionTipConfig?.close_banner == 1) return@launch

                val hideUiState = MessageNotificationBannerUiState.Hidden
                // The banner choice has priority: the permission prompt first, then the closed
                // channel, then head-up. A later check only fills uiState while it is still
                // Hidden.
                var uiState: MessageNotificationBannerUiState = hideUiState
                val context = AppContextHolder.getAppContext()
                val notificationEnabled = NotificationHelper.isNotificationEnabled(context)
                if (notificationEnabled.not()) {
                    uiState = buildPermissionNotification()
                }
                // Stays true when the default channel does not exist, so the report below then
                // claims head-up is enabled.
                var headUpEnabled = true
                val manufacturerChannelId = NotificationHelper.getDefaultChannelId()
                if(NotificationHelper.hasChannel(context, manufacturerChannelId)) {
                    val manufacturerChannelName = NotificationHelper.getChannelName(context, manufacturerChannelId)
                    if (NotificationHelper.isChannelOpen(manufacturerChannelId).not()) {
                        if (uiState == hideUiState) {
                            uiState = buildNotificationChannel(manufacturerChannelId, manufacturerChannelName)
                        }
                    }
                    // Example: notifications on, channel closed, head-up off. uiState is already
                    // the channel banner, so the head-up check only updates headUpEnabled for the
                    // report.
                    headUpEnabled = NotificationHelper.isHeadUpEnabled(context, manufacturerChannelId)
                    if(headUpEnabled.not()) {
                        if(uiState == hideUiState){
                            uiState = buildHeadUpNotification(manufacturerChannelId, manufacturerChannelName)
                        }
                    }
                }

                // Emits Hidden when every check passes, which clears any banner shown earlier.
                bannerUiStateFlow.emit(uiState)

                // Report the current permission state of this device
                val map = mapOf(
                    "NOTIFICATION_PERMISSION" to notificationEnabled,
                    "NOTIFICATION_FLOAT_PERMISSION" to headUpEnabled
                )
                // The report is sent as a JSON string of the two booleans. Both callbacks are
                // empty, so the result is not used.
                NetworkManager.createService(ApiService::class.java)
                    .setAuthCurrentDevice(CurrentDeviceBean(JsonUtils.toJson(map)))
                    .enqueue(object : Callback<ApiResult?> {
                        override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {}
                        override fun onFailure(call: Call<ApiResult?>, t: Throwable) {}
                    })
            }
        }
    }

    /**
     * Builds a banner with fixed text that has no channel data, used when system notifications are
     * off.
     */
    private fun buildPermissionNotification(): MessageNotificationBannerUiState.NotificationPermission {
        return MessageNotificationBannerUiState.NotificationPermission(
            "开启消息通知，不错过ta！",
            "去开启"
        )
    }

    /**
     * Builds a banner for a closed channel. Null id or name become empty strings.
     */
    private fun buildNotificationChannel(
        channelId: String?,
        channelName: String?
    ): MessageNotificationBannerUiState.NotificationChannel {
        return MessageNotificationBannerUiState.NotificationChannel(
            "开启消息通知，不错过ta！",
            "开启渠道", channelId ?: "", channelName ?: "")
    }

    /**
     * Builds a banner for a channel where head-up display is off. Null id or name become empty
     * strings, as in buildNotificationChannel.
     */
    private fun buildHeadUpNotification(
        channelId: String?,
        channelName: String?
    ): MessageNotificationBannerUiState.NotificationHeadUp {
        return MessageNotificationBannerUiState.NotificationHeadUp(
            "开启消息通知，不错过ta！",
            "开启横幅", channelId ?: "", channelName ?: ""
        )
    }

    /**
     * Saving the version shown in a dialog makes canShowDialog false for that config version on
     * later calls. The dialog can reappear only when alert_version changes.
     */
    fun markNotificationDialogVersion(version: String) {
        viewModelScope.launch(Dispatchers.IO) {
            StorageManager.getSecondaryStore().putString(
                KEY_NOTIFICATION_DIALOG_PREFS,
                version
            )
        }
    }

    /**
     * Unregisters from the bus that init subscribed to, so no more EventABPost deliveries reach
     * this instance.
     */
    override fun onCleared() {
        super.onCleared()
        EventBusManager.unregister(this)
    }

    companion object {
        /**
         * A process-wide flag with no reset in this class. Once suppressNotifications runs,
         * canShowBanner stays false for all instances.
         */
        private var notificationSuppressed: Boolean = false
        private const val KEY_NOTIFICATION_DIALOG_PREFS = "key_notification_dialog_prefs"

        /**
         * Exposes the shared flag, read by shouldPushNotification when deciding whether a banner
         * may be shown.
         */
        fun isNotificationSuppressed(): Boolean {
            return notificationSuppressed
        }
    }
}
