/*
 * Holds the chat input bar's state: which panel is open, the two button rows and one-shot events
 * for the screen to act on. Both button lists are rebuilt from remote config, review flags, screen
 * flags and per-account "not clicked" flags in the secondary store. Each button carries a callback
 * into this model, which dispatches on its label text. The bottom row reads the current extend
 * menu to decide its red dot, so every refresh runs buildExtendMenu before buildBottomButtons.
 * Events use a shared flow with no replay, so an event emitted while nothing collects is dropped.
 */
package com.daltavia.ui.message.detail.input

import access.PermissionHelper
import account.AccountHelper
import analytics.ConfigUtil
import zj.SensorsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.bean.ChatSourceHiddenGiftsBean
import com.daltavia.ui.message.bean.MsgButtonBean
import com.daltavia.ui.message.event.EventQuestCard
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import live.floatview.LiveVideoFloatViewManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.daltavia.R
import call.CallStateManager
import permission.AudioPermission
import permission.Permission
import storage.StorageManager

class InputViewModel : ViewModel() {

    companion object

    /**
     * Single source of the open panel; the screen collects panelStateFlow and shows the matching
     * view, starting with nothing open.
     */
    private val panelState = MutableStateFlow<InputState>(InputState.Hidden)
    val panelStateFlow: StateFlow<InputState> = panelState.asStateFlow()

    /**
     * Carries actions the model can't perform itself (picking images, opening the gift flow);
     * emitted from viewModelScope coroutines because emit suspends.
     */
    private val events = MutableSharedFlow<InputEvent>()
    val eventFlow = events.asSharedFlow()

    /** The gift button's clicks (the gift panel opens on them). */
    val giftClickFlow = eventFlow.filter { it == InputEvent.GiftMessage }

    /**
     * Gate the bubble and background entries in the extend menu; changed only through their
     * setters, which also rebuild both lists.
     */
    private val chatBubbleVisible = MutableStateFlow(false)
    private val backgroundVisible = MutableStateFlow(false)

    // 第一排扩展按钮
    private val bottomButtons = MutableStateFlow<List<MsgButtonBean>>(emptyList())
    val bottomButtonsFlow: StateFlow<List<MsgButtonBean>> = bottomButtons

    private val extendMenuButtons = MutableStateFlow<List<MsgButtonBean>>(emptyList())
    val extendMenuButtonsFlow: StateFlow<List<MsgButtonBean>> = extendMenuButtons

    /**
     * Fed into the video merge button when the bottom row is built; assigning these directly
     * doesn't refresh the button, while updateVideoMerge does.
     */
    var videoMergeShow: Boolean = false
    var videoMergeExpireTime = 0L

    /**
     * Extend menu first, because buildBottomButtons checks its contents for the "+" red dot.
     */
    init {
        buildExtendMenu()
        buildBottomButtons()
    }

    /**
     * Showing always switches to Keyboard, but hiding clears only the keyboard: if the emoji panel
     * is open, setKeyboardVisible(false) leaves it open.
     */
    fun setKeyboardVisible(show: Boolean = true) {
        if (show) {
            if (panelState.value != InputState.Keyboard) {
                panelState.value = InputState.Keyboard
            }
        } else {
            if (panelState.value == InputState.Keyboard) {
                panelState.value = InputState.Hidden
            }
        }
    }

    /**
     * 扩展区域菜单
     */
    fun buildExtendMenu() {
        val context = AppContextHolder.getContext()
        val menu = mutableListOf<MsgButtonBean>()
        // 图片
        val picture = MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_picture, "图片", false)
        menu.add(picture)
        // 相机
        val camera = MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_camera, "相机", false)
        menu.add(camera)
        // 配置判断的-右侧按钮-开关
        val moduleConfig = PreferenceUtils.getModuleConfig(context)
        // A missing module config counts as switch 0, so the quest card entry is left out.
        if ((moduleConfig?.quest_card_switch ?: 0) > 0 && !VestAppUtils.isSmoReviewed()) {
            val hobbyQA = MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_quest_card, "趣味问答", false)
            menu.add(hobbyQA)
        }

        if (!VestAppUtils.isSmoReviewed()) {
            menu.add(MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_greeting, "我的招呼", false))
        }
        val configuration = ConfigHolder.getV3Configuration()
        val backgroundRedPoint = configuration?.chat_for_pay_function_switch?.switch?.background == 1
        // Needs both the remote switch equal to 1 and the screen flag; the red dot stays while the
        // account's stored flag is unset or true, since the default is true.
        if (backgroundRedPoint && backgroundVisible.value) {
            val chatBackgroundVisit = StorageManager.getSecondaryStore().getBoolean("chat_background_no_click_${AccountHelper.getAccountToken()}", true)
            menu.add(MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_background, "背景皮肤", chatBackgroundVisit))
        }
        val bubbleRedPoint = ConfigHolder.getV3Configuration()?.chat_for_pay_function_switch?.switch?.bubble == 1
        if (bubbleRedPoint && chatBubbleVisible.value) {
            val chatBubbleVisit = StorageManager.getSecondaryStore().getBoolean("chat_bubble_no_click_${AccountHelper.getAccountToken()}", true)
            menu.add(MsgButtonBean(this::onExtentClick, R.drawable.ic_msg_extend_bubble, "聊天气泡", chatBubbleVisit))
        }
        // Replaces the whole list, so collectors see a new value on every rebuild.
        extendMenuButtons.value = menu
    }

    /**
     * 扩展区域菜单-点击回调
     */
    fun onExtentClick(data: MsgButtonBean) {
        // Matched by label text, so a label changed in buildExtendMenu must also change here or
        // its click does nothing.
        when (data.textName) {
            "图片" -> {
                viewModelScope.launch {
                    events.emit(InputEvent.PickImage)
                }
            }
            "相机" -> {
                viewModelScope.launch {
                    events.emit(InputEvent.TakePhoto)
                }
            }
            "我的招呼" -> {
                viewModelScope.launch {
                    events.emit(InputEvent.MyGreeting)
                }
            }
            "聊天气泡" -> {
                // The flag is written before the rebuild so the new menu entry and the "+" button
                // both lose their red dot at once.
                StorageManager.getSecondaryStore().putBoolean("chat_bubble_no_click_${AccountHelper.getAccountToken()}", false)
                viewModelScope.launch {
                    events.emit(InputEvent.ChatBubble)
                }
                buildExtendMenu()
                buildBottomButtons()
            }
            "背景皮肤" -> {
                StorageManager.getSecondaryStore().putBoolean("chat_background_no_click_${AccountHelper.getAccountToken()}", false)
                viewModelScope.launch {
                    events.emit(InputEvent.Background)
                }
                buildExtendMenu()
                buildBottomButtons()
            }
            "趣味问答" -> {
                // Goes through the event bus rather than eventFlow, so the screen's eventFlow
                // collector never sees it.
                EventBusManager.post(EventQuestCard("趣味问答"))
            }
        }
    }

    /**
     * 输入框右边的按钮（语音、视频语音合并、礼物、表情、扩展+号），包括红点
     */
    fun buildBottomButtons() {
        val list = mutableListOf<MsgButtonBean>()

        // 视频语音合并按钮
        val messageInputVideoRedSwitch = ConfigHolder.getModuleConfig().messageInputVideoRedSwitch()

        // Counts only when the entry is in the menu built just before: with the bubble switch on
        // but chatBubbleVisible false there is no entry, so no red dot even if the account never
        // clicked it.
        val chatBubbleNoClick = extendMenuButtons.value.any { it.textName == "聊天气泡" } &&
                StorageManager.getSecondaryStore().getBoolean("chat_bubble_no_click_${AccountHelper.getAccountToken()}", true)
        val chatBackgroundNoClick = extendMenuButtons.value.any { it.textName == "背景皮肤" } &&
                StorageManager.getSecondaryStore().getBoolean("chat_background_no_click_${AccountHelper.getAccountToken()}", true)

        // 聊天气泡或背景皮肤未点击过时，“扩展+号”显示红点
        val chatBubbleAndBackgroundNoClick = chatBubbleNoClick || chatBackgroundNoClick
        list.clear()
        val voiceMsg = MsgButtonBean(this::onSmallBtnClick, R.drawable.ic_msg_input_voice, "语音消息", false)
        list.add(voiceMsg)
        // The red dot comes from conversation config, while show and expiry come from the last
        // updateVideoMerge call.
        val videoMessage = MsgButtonBean(this::onSmallBtnClick, R.drawable.ic_msg_input_video, "视频语音合并", messageInputVideoRedSwitch, videoMergeShow, videoMergeExpireTime)
        list.add(videoMessage)
        // The gift button is added only when neither review mode is active, so the row has four or
        // five buttons.
        if (!VestAppUtils.isSmoReviewed() && !VestAppUtils.isSpecialChannelReview()) {
            val giftMessage = MsgButtonBean(this::onSmallBtnClick, R.drawable.ic_msg_input_gift, "礼物消息", false)
            list.add(giftMessage)
        }
        val emoji = MsgButtonBean(this::onSmallBtnClick, R.drawable.ic_msg_input_emoji, "表情", false)
        list.add(emoji)
        val expansion = MsgButtonBean(this::onSmallBtnClick, R.drawable.ic_msg_input_extend, "扩展+号", chatBubbleAndBackgroundNoClick)
        list.add(expansion)
        bottomButtons.value = list
    }

    /**
     * 表情面板与键盘之间切换
     */
    fun toggleEmojiPanel() {
        // From Emoji it goes back to Keyboard; from any other state, including Voice or Hidden, it
        // opens Emoji.
        if (panelStateFlow.value == InputState.Emoji) {
            setKeyboardVisible(true)
            SensorsTracker.trackClick(ConfigUtil.getTitle(), "键盘")
        } else {
            // 表情
            panelState.value = InputState.Emoji
            SensorsTracker.trackClick(ConfigUtil.getTitle(), "表情")
        }
    }

    /**
     * 第一排按钮的点击回调
     */
    fun onSmallBtnClick(data: MsgButtonBean) {
        when (data.textName) {
            "语音消息" -> {
                // 语音弹窗
                val context = AppContextHolder.getContext()
                // While the pay repo reports busy, only a toast is shown and the panel state is
                // unchanged.
                if (CallStateManager.isBusy()) {
                    ToastUtil.show(context.getString(R.string.msg_input_voice_busy_tip))
                } else if (!PermissionHelper.hasPermission(Permission.USE_MIC) &&
                    !PermissionHelper.hasAudioPermission(AudioPermission.USE_MIC)
                ) {
                    // 如果小窗口显示中，则关闭小窗口
                    // A visible floating live window is hidden before the voice panel opens over
                    // the input area.
                    if (LiveVideoFloatViewManager.isFloatVisible()) {
                        LiveVideoFloatViewManager.postHideFloat()
                    }
                    // A second tap on voice returns to the keyboard instead of closing everything;
                    // the "+" button below follows the same toggle.
                    if (panelStateFlow.value == InputState.Voice) {
                        setKeyboardVisible(true)
                    } else {
                        panelState.value = InputState.Voice
                    }
                    // 语音-点击-埋点
                    SensorsTracker.trackClick(ConfigUtil.getTitle(), "语音")
                }
            }
            "表情" -> {
                toggleEmojiPanel()
            }
            "扩展+号" -> {
                if (panelStateFlow.value == InputState.ExtendPanel) {
                    setKeyboardVisible(true)
                } else {
                    panelState.value = InputState.ExtendPanel
                }
            }
            "视频语音合并" -> {
                viewModelScope.launch {
                    events.emit(InputEvent.VideoVoiceMerge)
                }
            }
            "礼物消息" -> {
                // Nothing happens when chatSource(0) is true; otherwise the panel closes first,
                // then the screen is told to open gifts.
                if (!ChatSourceHiddenGiftsBean.chatSource(0)) {
                    panelState.value = InputState.Hidden
                    viewModelScope.launch {
                        events.emit(InputEvent.GiftMessage)
                    }
                }
            }
        }
    }

    fun hideInputPanel() {
        panelState.value = InputState.Hidden
    }

    fun setCustomPanel(name: String, show: Boolean = true) {
        // Hiding ignores the name and goes straight to Hidden, so a Custom state only ever holds
        // show = true.
        panelState.value = if (show) InputState.Custom(name, show) else InputState.Hidden
    }

    /**
     * The flag must be set before rebuilding, since buildExtendMenu reads it and
     * buildBottomButtons reads the rebuilt menu.
     */
    fun setChatBubbleVisible(showChatBubble: Boolean) {
        chatBubbleVisible.value = showChatBubble
        buildExtendMenu()
        buildBottomButtons()
    }

    fun setBackgroundVisible(showChatBg: Boolean) {
        backgroundVisible.value = showChatBg
        buildExtendMenu()
        buildBottomButtons()
    }

    /**
     * Only the bottom row is rebuilt because the extend menu doesn't use the merge values.
     */
    fun updateVideoMerge(show: Boolean, expireTime: Long) {
        videoMergeShow = show
        videoMergeExpireTime = expireTime
        buildBottomButtons()
    }
}
