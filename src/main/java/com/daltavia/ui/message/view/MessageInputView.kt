/*
 * A chat input bar that combines a text field, a send button, an emoji panel, a voice-record
 * button and two button grids: a small top row and an extended grid. All the extras share one
 * bottom panel, msgInputTypePanelFl, which is sized to the last measured keyboard height. Button
 * clicks are routed by matching each item's textName against the BUTTON_* constants, then
 * forwarded to the single listener and to every entry in mListeners. A keyboard-height provider
 * drives the panel: a positive height shows it at that height, and a zero height collapses the
 * layout unless mIsClickedChangButton marks the close as caused by a button press. A TextWatcher
 * tracks edit timing, typed-versus-pasted origin and the length limit, and InputParams carries
 * these values out at send time.
 */
package com.daltavia.ui.message.view

import account.AccountHelper
import app.conversation.ui.CountdownMsgButtonAdapter
import app.conversation.ui.MsgButtonAdapter
import arrays.ArrayUtils
import events.EventDispatcher
import util.ContextUtils
import common.TextChecker
import conversation.Conversation
import display.DensityUtils
import events.KeyboardShownEvent
import live.floatview.LiveVideoFloatViewManager
import keyboard.KeyboardUtils
import permission.Permission
import permission.PermissionCategory
import permissions.PermissionUtils
import live.group.ktv.BaseRecyclerAdapter
import call.CallStateManager
import app.delegate.ActivityStateChecker
import storage.StorageManager
import util.StringUtils
import app.strings.StringUtils2
import theme.ThemeState
import toast.ToastUtil
import zj.ChatDetailConfig
import zj.EventTracker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.obrovan.core.common.utils.SoftKeyboardHeightProvider
import com.obrovan.core.uikit.emoji.view.UiKitEmojiView
import com.obrovan.core.uikit.emoji.view.UiKitEmojiconEditText
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.utils.MomentLayoutUtils
import com.daltavia.event.EventBusManager
import com.daltavia.ui.emoji.bean.People
import com.daltavia.ui.gift.widget.ItemSpaceDecoration
import com.daltavia.ui.message.bean.ChatSourceHiddenGiftsBean
import com.daltavia.ui.message.bean.MsgButtonBean
import com.daltavia.ui.message.event.EventQuestCard
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PopupUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils

import me.daltavia.R
import me.daltavia.databinding.FragmentMessageInputBinding

/**
 * Acts as View.OnClickListener for the field, the send button and the emoji toggle. Acts as
 * UiKitEmojiView.EmojiListener so that both the emoji view and the hint view report GIF picks
 * through clickEmojiGif.
 */
class MessageInputView : LinearLayout, View.OnClickListener, UiKitEmojiView.EmojiListener {
    private val TAG = MessageInputView::class.java.simpleName
    /**
     * Filled by addOnClickListener. Every action reaches listener first and then each entry here
     * in insertion order; this class never removes entries.
     */
    private val mListeners = mutableListOf<InputListener>()
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set to true just before a button press hides the keyboard, so the following zero-height
     * keyboard callback keeps the panel open instead of calling hideMsgInputLayout. It is cleared
     * when the keyboard reports a positive height again.
     */
    private var mIsClickedChangButton = false
    /**
     * Set only by addOnClickListener and setOnClickViewListener, so the casts of it to Activity
     * used for hiding the keyboard give null before either is called.
     */
    private var mContext: Context? = null
    /**
     * Single primary listener, replaced by setOnClickViewListener and always called before the
     * mListeners entries.
     */
    private var listener: InputListener? = null
    private var mSoftKeyboardProvider: SoftKeyboardHeightProvider? = null
    /**
     * Character limit enforced in afterTextChanged; the default 0, or any value below 1, disables
     * truncation.
     */
    private var maxWordsCount = 0
    private var emojiView: UiKitEmojiView? = null
    /**
     * inputEmoji shows emojiResId while the emoji view is hidden and keyboardResId while it is
     * shown.
     */
    private var emojiResId = R.drawable.icon_msg_input_emoji
    private var keyboardResId = R.drawable.icon_msg_input_keyboard
    /**
     * These labels double as item identifiers: click handlers compare MsgButtonBean.textName
     * against them with string equality, so an item's label and its constant must stay identical.
     */
    private val BUTTON_TEXT_SELECT_IMAGE = "图片" // 图片
    private val BUTTON_TEXT_TAKE_PHOTO = "相机" // 相机
    private val BUTTON_TEXT_SEND_GIFT = "表达好感" // 表达好感
    private val BUTTON_TEXT_QUESTION = "趣味问答"  //趣味问答
    private val BUTTON_TEXT_TAKE_CALL = "我的招呼" // 我的招呼
    private val BUTTON_TEXT_CHAT_BACKGROUND = "背景皮肤"
    private val BUTTON_TEXT_MESSAGE_BUBBLE = "聊天气泡"
    private val BUTTON_TEXT_MERGE_VIDEO_AND_AUDIO = "视频语音合并"
    /**
     * Labels for the small top row built in initSmallBtnListView.
     */
    private val BUTTON_AUDIO_MSG = "语音消息"
    private val BUTTON_GIFT = "礼物消息"
    private val BUTTON_EXTEND = "扩展+号"
    private val BUTTON_EMOJI = "表情"

    /**
     * Origin flags set by the edit text's input-operate callbacks and reset when the field becomes
     * empty. setSendTextInputType gives keyboard input precedence over paste.
     */
    private var isInputTextByKeyBoard = false
    private var isPasteText = false
    /**
     * Recorded by the send button's touch listener on ACTION_DOWN and ACTION_MOVE, so they hold
     * the last such event before the click and are passed unchanged to onSend.
     */
    private var send_click_pressure = 0F  // 气泡发送按钮 手指按下压力值
    private var send_click_size = 0F  // 气泡发送按钮 手指按下面积
    private var clickAt: String? = null // 气泡发送按钮 按下坐标
    /**
     * Timestamp taken in beforeTextChanged while the field was still empty, marking when the
     * current message began; reset to 0 when the text is cleared.
     */
    var sendTextEditMoment: Long = 0L
        private set
    /**
     * Counts onTextChanged calls since the field was last emptied. For example, typing three
     * characters and deleting one gives 4; programmatic setText calls also count.
     */
    var sendTextEditTimers: Int = 0
        private set
    private var mAdapter: MsgButtonAdapter? = null
    /**
     * Recreated on every initSmallBtnListView call, so onDetachedFromWindow cancels countdowns
     * only on the latest instance.
     */
    private var mSmallBtnAdapter: CountdownMsgButtonAdapter? = null
    private var mSendGiftPopupWindow: PopupWindow? = null
    /**
     * Both flags are set together by updateChatBubbleShow and read by initSmallBtnListView to
     * decide the extend button's red point.
     */
    var showChatBg = false  // 是否展示背景皮肤入口
    var showChatBubble = false  // 是否展示聊天气泡入口
    lateinit var binding: FragmentMessageInputBinding
    /**
     * Receives msgInputTypePanelFl visibility changes relayed in initListener; only the last
     * function passed to setVisibleChangeListener is kept.
     */
    private var visibleChangeListener: ((Boolean) -> Unit)? = null

    val audioRecordButton: AudioRecordButton
        get() = binding.inputAudioButton

    val editText: EditText
        get() = binding.inputEditText

    /**
     * Backing list of the top row. It is cleared and refilled with new beans on each rebuild, so
     * per-item edits such as handleExperienceCardTag's last only until the next rebuild.
     */
    private val mSmallBtnList = ArrayList<MsgButtonBean>()


    /**
     * Computed by setSendTextInputType right before each send: INPUT_BY_KEYBOARD, INPUT_BY_PASTE
     * or an empty string.
     */
    var sendTextInputType = ""
        private set

    /**
     * True while the shared bottom panel is showing, whichever extra (emoji view, audio button or
     * grid) it currently holds.
     */
    val isExtendLayoutVisibility: Boolean
        get() = binding.msgInputTypePanelFl.visibility == View.VISIBLE

    /**
     * 获取是否是通过键盘输入的文本
     */
    private val INPUT_BY_KEYBOARD = "input_by_keyboard"

    /**
     * 获取是否是通过粘贴输入的文本
     */
    private val INPUT_BY_PASTE = "input_by_paste"

    /**
     * 输入参数
     * @param isPaste true：通过粘贴输入的文本；false：未粘贴
     */
    data class InputParams(
        @JvmField val isPaste:Boolean,
        @JvmField val startTime: Long,
        @JvmField val interval:Long,
        @JvmField val sendTextType: String?,
        @JvmField val sendTextEditMoment: Long?,
        @JvmField val sendTextEditTimers: Int?
    )

    /**
     * Callbacks for the bar's actions. The last four have empty default bodies, so implementers
     * override only the ones they need.
     */
    interface InputListener {

        /**
         * Called on a send-button press with InputParams from createInputParams, the untrimmed
         * field text, and the pressure, size and "x,y" raw coordinates of the last touch.
         */
        fun onSend(
            inputParams: InputParams,
            content: String,
            pressure: Float,
            size: Float,
            clickAt: String?
        )

        fun onEmojiSelected(url: String)

        fun onSelectImage()

        fun onTakePhoto()

        fun onSendGift()

        fun onTakeCall()

        /**
         * Delivered only to mListeners entries, not to listener, whenever the keyboard-height
         * provider reports a positive height.
         */
        fun onKeyboardShown() {}

        fun onChatBackgroundClick() {}

        fun onChatBubbleClick() {}

        fun onMergeVideoAudio() {
        }
    }

    /**
     * Both constructors funnel into init with defStyle 0; the constructor without attrs always
     * produces a non-custom emoji view.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }


    /**
     * Order matters here. binding is inflated before any child is touched, the saved keyboard
     * height is applied before population, and the emoji view is created after initListener and
     * added to msgInputTypePanelFl with its listener set.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding =
            FragmentMessageInputBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads EmojiconGif_isCustomEmoji from XML, with false when there are no attrs or the
        // attribute is absent. The TypedArray is recycled before the value is returned.
        val isCustomEmoji = attrs?.let {
            context.obtainStyledAttributes(
                it, R.styleable.EmojiconGif,
                defStyle, 0
            ).let { typedArray ->
                val isCustomEmoji =
                    typedArray.getBoolean(R.styleable.EmojiconGif_isCustomEmoji, false)
                typedArray.recycle()
                isCustomEmoji
            }
        } ?: false

        // Restores the height saved from an earlier keyboard measurement so the panel matches the
        // keyboard before it is first shown; a stored 0 leaves the layout height untouched.
        setLayoutkeyboardHeight(PreferenceUtils.getInt(context, "key_board_height", 0))

        // Runs before initListView, so mList is already filled when MsgButtonAdapter is created.
        // At this point mAdapter is still null, which makes updateListData's notify call a no-op.
        initListData()
        initListView()
        initSmallBtnListView()

        // The emoji toggle and the refer text start hidden; showMenu reveals both when
        // data.isAiAssistantLu() is true.
        binding.inputEmoji.visibility = GONE

        binding.tvMsgInputBtRefer.visibility = GONE
        // 设置间距
        (binding.msgInputLayout.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = DensityUtils.dpToPx(40f)
        (binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = DensityUtils.dpToPx(30)
        initListener()
        // The emoji view is bound to inputEditText below via setUpWithEditText, and its GIF picks
        // come back through clickEmojiGif.
        emojiView = UiKitEmojiView(
            context,
            isCustomEmoji,
            UiKitEmojiView.Scene.MESSAGE_INPUT
        )
        emojiView!!.setListener(this)
        // Stays null if the service is not an InputMethodManager, and every later use is
        // null-guarded.
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        binding.msgInputTypePanelFl.addView(emojiView)
        emojiView!!.setUpWithEditText(binding.inputEditText)
        binding.emojiHintView.setUpWithEditText(binding.inputEditText)
    }



    /**
     * The default showSmallBtn of 0 is passed to initSmallBtnListView as its source.
     */
    private fun initListData(showSmallBtn: Int? = 0, showChatBubble: Boolean = false) {
        initSmallBtnListView(showSmallBtn)
        updateListData(showChatBubble)
    }

    /**
     * Items of the extended grid. updateListData rebuilds the list in place and shares it with
     * mAdapter, so notifyDataSetChanged is needed after each rebuild.
     */
    private val mList = ArrayList<MsgButtonBean>()
    private fun initListView() {
        mAdapter = MsgButtonAdapter(context, mList)
        // Items are identified by label rather than position because mList contents vary with
        // config and review flags; labels that match no branch are ignored.
        mAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<MsgButtonBean?> {
            override fun onItemClick(index: Int, itemData: MsgButtonBean?) {
                val text = mList[index].textName
                if (text == BUTTON_TEXT_SELECT_IMAGE) {
                    // The image and camera entries hide the keyboard but leave the panel state
                    // alone. The gift entry instead collapses the whole input layout first through
                    // hideMsgInputLayout.
                    KeyboardUtils.hideSoftInput(mContext as? Activity, null)
                    listener?.onSelectImage()
                    mListeners.forEach {
                        it.onSelectImage()
                    }
                } else if (text == BUTTON_TEXT_TAKE_PHOTO) {
                    KeyboardUtils.hideSoftInput(mContext as? Activity, null)
                    listener?.onTakePhoto()
                    mListeners.forEach {
                        it.onTakePhoto()
                    }
                } else if (text == BUTTON_TEXT_SEND_GIFT) {
                    hideMsgInputLayout()
                    listener?.onSendGift()
                    mListeners.forEach {
                        it.onSendGift()
                    }

                } else if (text == BUTTON_TEXT_QUESTION ) {
                    // The question card is announced only on the event bus; neither listener is
                    // notified.
                    EventBusManager.post(EventQuestCard("趣味问答"))
                } else if (text == BUTTON_TEXT_TAKE_CALL) {
                    listener?.onTakeCall()
                    mListeners.forEach {
                        it.onTakeCall()
                    }
                } else if (text == BUTTON_TEXT_CHAT_BACKGROUND) {
                    // Storing false under the per-token key marks the entry as clicked. This
                    // clears the item's red dot below and removes its contribution to the extend
                    // button's red point when the top row is rebuilt.
                    StorageManager.secondaryStore.putBoolean(
                        "chat_background_no_click_${AccountHelper.accessToken}",
                        false
                    )
                    listener?.onChatBackgroundClick()
                    mListeners.forEach {
                        it.onChatBackgroundClick()
                    }
                    // Only the in-memory item is updated and redrawn here; mList itself is not
                    // rebuilt.
                    mList.find { it.textName==BUTTON_TEXT_CHAT_BACKGROUND }?.let{
                        if (it.isShowRedPoint) {
                            it.isShowRedPoint = false
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Rebuilds the top row with source 0 so hasRedPoint is recomputed from the
                    // newly stored flag.
                    initSmallBtnListView()
                } else if (text == BUTTON_TEXT_MESSAGE_BUBBLE ) {
                    StorageManager.secondaryStore.putBoolean(
                        "chat_bubble_no_click_${AccountHelper.accessToken}",
                        false
                    )
                    listener?.onChatBubbleClick()
                    mListeners.forEach {
                        it.onChatBubbleClick()
                    }
                    mList.find { it.textName == BUTTON_TEXT_MESSAGE_BUBBLE }?.let {
                        if (it.isShowRedPoint) {
                            it.isShowRedPoint = false
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                    initSmallBtnListView()
                }
            }
        })
        // Four-column grid with a spacing value of 10 on both axes. initListView runs only from
        // init, so the decoration is added once.
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        val space = 10
        binding.recyclerView.addItemDecoration(ItemSpaceDecoration(space, space))
    }

    /**
     * Closes the keyboard and the extras, returning early when ContextUtils reports the context
     * invalid. With hideTypePanel true (the default) the panel is hidden and the flag becomes
     * false. With false the flag becomes true, so the resulting zero keyboard height does not
     * collapse the panel that is still visible.
     */
    fun hideMsgInputLayout(hideTypePanel: Boolean = true) {
        if (!ContextUtils.isValid(context)) {
            return
        }
        mIsClickedChangButton = !hideTypePanel
        binding.inputEditText.clearFocus()
        KeyboardUtils.hideSoftInput(context as Activity, null)
        hideBottomExtendLayout(hideTypePanel)
    }

    /**
     * Hides the grid, the audio button and the emoji view and resets the toggle icon. The panel
     * itself is hidden only when hideTypePanel is true, so the keyboard-shown path, which passes
     * false, keeps the panel visible at keyboard height.
     */
    fun hideBottomExtendLayout(hideTypePanel: Boolean = false) {
        hideButtonView()
        binding.inputAudioButton.visibility = View.GONE
        if (emojiView != null) {
            emojiView!!.visibility = View.GONE
        }
        binding.inputEmoji.setImageResource(emojiResId)
        if (hideTypePanel) {
            binding.msgInputTypePanelFl.visibility = View.GONE
        }
    }

    /**
     * 处理小按钮栏的
     */
    private fun initSmallBtnListView(source: Int? = 0) {
        // 是否开启视频语音合并按钮UI
        val messageInputVideoRedSwitch = ConfigHolder.getModuleConfig().messageInputVideoRedSwitch()

        // 扩展按钮红点：气泡或背景入口已展示且未点击过
        val hasRedPoint =
            (StorageManager.secondaryStore.getBoolean("extend_red_point_bubble_" + AccountHelper.accessToken, false) &&
                    StorageManager.secondaryStore.getBoolean("chat_bubble_no_click_" + AccountHelper.accessToken, true) && showChatBubble)
            ||
            (StorageManager.secondaryStore.getBoolean("extend_red_point_bg_" + AccountHelper.accessToken, false) &&
                    StorageManager.secondaryStore.getBoolean("chat_background_no_click_" + AccountHelper.accessToken, true) && showChatBg)
        //初始化 所有按钮
        mSmallBtnList.run {
            // The extend button gets a red point when, for the bubble or the background entry, all
            // three hold: the entry was shown (updateListData writes extend_red_point_*), it is
            // not yet clicked (*_no_click_* defaults to true), and its show flag is set. For
            // example, an unclicked bubble with showChatBubble true gives a dot even if the
            // background entry was already clicked.
            clear()
            add(MsgButtonBean({}, R.drawable.icon_msg_btn_audio, BUTTON_AUDIO_MSG, false))
            // The merge button's red point follows the remote switch messageInputVideoRedSwitch.
            add(MsgButtonBean({}, R.drawable.icon_msg_btn_video_audio, BUTTON_TEXT_MERGE_VIDEO_AND_AUDIO, messageInputVideoRedSwitch))
            // The gift button is left out while either review flag is set, which shifts later
            // positions; clicks still resolve correctly because they match by label.
            if (!VestAppUtils.isSmoReviewed && !VestAppUtils.isSpecialChannelReview) {
                add(MsgButtonBean({}, R.drawable.icon_msg_btn_gift, BUTTON_GIFT, false))
            }
            add(MsgButtonBean({}, R.drawable.icon_msg_btn_emoji, BUTTON_EMOJI, false))
            add(MsgButtonBean({}, R.drawable.icon_msg_btn_extend, BUTTON_EXTEND, hasRedPoint))
        }

        // A new adapter and click listener are created on each call and capture this call's
        // source; rebuilds that pass no source capture the default 0.
        mSmallBtnAdapter = CountdownMsgButtonAdapter(context, mSmallBtnList)
        mSmallBtnAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<MsgButtonBean?> {
            override fun onItemClick(position: Int, itemData: MsgButtonBean?) {
                val text = mSmallBtnList[position].textName
                if (text == BUTTON_AUDIO_MSG) {
                    clickAudioMsg()
                } else if (text == BUTTON_GIFT) {
                    // The gift action runs only when ChatSourceHiddenGiftsBean does not list the
                    // source and the source is not 53; otherwise the tap does nothing.
                    if(ChatSourceHiddenGiftsBean.chatSource(source).not() && source != 53){
                        hideMsgInputLayout()
                        listener?.onSendGift()
                        mListeners.forEach {
                            it.onSendGift()
                        }
                    }
                } else if (text == BUTTON_TEXT_MERGE_VIDEO_AND_AUDIO) {
                    listener?.onMergeVideoAudio()
                    mListeners.forEach {
                        it.onMergeVideoAudio()
                    }
                } else if (text == BUTTON_EMOJI) {
                    clickEmojiOrKeyBoard()
                } else if (text == BUTTON_EXTEND) {
                    clickBottomExtendLayout()
                }

            }
        })
        binding.topRecyclerView.setItemAnimator(null)// 禁用局部刷新时默认播放的动画

        binding.topRecyclerView.adapter = mSmallBtnAdapter
        // Vest builds use one column per item so the row fits on a single line; other builds use
        // five columns.
        binding.topRecyclerView.layoutManager = GridLayoutManager(context, if (VestAppUtils.isVestBuild) mSmallBtnList.size else 5)
    }

    //==========================custom private 工具方法=====================================
    private fun clickAudioMsg() {
        // Refuses with a toast while a call is active, before any permission check.
        if (CallStateManager.isBusy()) {
            ToastUtil.showToast(context.getString(R.string.text_call_cannot_do_other_operation))
            return
        }
        if (!PermissionUtils.checkPermission(Permission.USE_MIC) &&
            !PermissionUtils.checkPermissionGroup(PermissionCategory.USE_MIC)) {
            // 如果有小窗，先关闭小窗
            if (LiveVideoFloatViewManager.isFloatVisible) {
                LiveVideoFloatViewManager.postHideFloat()
            }
            // Toggles the audio button. If it is shown, it is hidden and the keyboard is raised.
            // Otherwise it is shown, the keyboard is hidden, and mIsClickedChangButton is set so
            // the keyboard closing keeps the panel open.
            binding.msgInputTypePanelFl.visibility = View.VISIBLE
            if (binding.inputAudioButton.visibility == View.VISIBLE) {
                showSoftInput()
                binding.inputAudioButton.visibility = View.GONE
            } else {
                mIsClickedChangButton = true
                binding.inputAudioButton.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(mContext as? Activity, null)
            }
            hideButtonView()
            if (emojiView != null) {
                emojiView!!.visibility = GONE
            }
            EventTracker.trackEvent(ChatDetailConfig.title, "语音")
        }
    }

    /**
     * Toggles the extended grid inside a visible panel. A press while the grid is shown hides it
     * and raises the keyboard. Otherwise mIsClickedChangButton is set before the keyboard closes,
     * so the zero-height callback leaves the panel visible. Either way the audio button and emoji
     * view end up hidden and the emoji icon is reset.
     */
    private fun clickBottomExtendLayout() {
        binding.inputAudioButton.visibility = View.GONE
        binding.msgInputTypePanelFl.visibility = View.VISIBLE
        if (binding.recyclerView.visibility == View.VISIBLE) {
            hideButtonView()
            showSoftInput()
        } else {
            mIsClickedChangButton = true
            binding.inputEditText.clearFocus()
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    (context as Activity).window
                        .peekDecorView().windowToken, 0
                )
            }
            binding.recyclerView.visibility = VISIBLE
        }
        if (emojiView != null) {
            emojiView!!.visibility = GONE
        }
        binding.inputEmoji.setImageResource(emojiResId)
    }

    /**
     * Reads the paste flag and start time from the field when it is a UiKitEmojiconEditText,
     * otherwise false and 0. beforeTextChanged refreshes startEditTime on every edit, so interval
     * is the time since the last edit. For example, a last edit at 1000 ms and a send at 4500 ms
     * give 3500. With a start time of 0, interval equals the current epoch time.
     */
    private fun createInputParams(): InputParams {
        val text = editText as? UiKitEmojiconEditText
        val isPaste = text?.isPaste ?: false
        val startTime = text?.startEditTime ?: 0L
        val interval = System.currentTimeMillis() - startTime
        return InputParams(isPaste, startTime, interval, sendTextInputType, sendTextEditMoment, sendTextEditTimers)
    }

    /**
     * Hides only the extended grid and any gift popup; the panel and the emoji view are left as
     * they are.
     */
    private fun hideButtonView() {
        binding.recyclerView.visibility = GONE
        mSendGiftPopupWindow?.let {
            PopupUtils.dismiss(it)
        }
    }

    //==========================相关结束=====================================

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Handles the field, the send button and the emoji toggle, all registered in initListener;
        // the analytics call at the end runs for every click.
        val id = v.id
        if (id == R.id.input_edit_text) {
            // 点击输入框
            binding.inputAudioButton.visibility = GONE
        }
        // setSendTextInputType must run before createInputParams, which copies sendTextInputType.
        // The button is then disabled so a repeat tap cannot resend, and changeButtonModel
        // re-enables it on the next text change. The field is not cleared here.
        if (id == R.id.input_send_button_new) {
            binding.inputAudioButton.visibility = GONE
            setSendTextInputType()
            val inputParams = createInputParams()
            listener?.onSend(inputParams, binding.inputEditText.text.toString(), send_click_pressure, send_click_size, clickAt)
            mListeners.forEach {
                it.onSend(inputParams, binding.inputEditText.text.toString(), send_click_pressure, send_click_size, clickAt)
            }
            v.isEnabled = false
            EventTracker.trackEvent(ChatDetailConfig.title, "发送")
        } else if (id == R.id.input_emoji) {
            // 点击表情按钮
            clickEmojiOrKeyBoard()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Switches the panel between emoji and keyboard. If the emoji view is showing, it is hidden,
     * the keyboard is raised and the icon returns to emojiResId. Otherwise the keyboard is hidden
     * with mIsClickedChangButton set so the panel survives the zero-height callback, then the
     * emoji view is shown and the icon becomes keyboardResId.
     */
    fun clickEmojiOrKeyBoard() {
        binding.inputAudioButton.visibility = GONE
        binding.msgInputTypePanelFl.visibility = VISIBLE
        hideButtonView()
        if (emojiView != null && emojiView!!.visibility == VISIBLE) {
            binding.inputEmoji.setImageResource(emojiResId)
            showSoftInput()
            if (emojiView != null) {
                emojiView!!.visibility = GONE
            }
            EventTracker.trackEvent(ChatDetailConfig.title, "键盘")
        } else {
            mIsClickedChangButton = true
            binding.inputEditText.clearFocus()
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    (context as Activity).window
                        .peekDecorView().windowToken, 0
                )
            }
            if (emojiView != null) {
                emojiView!!.visibility = VISIBLE
            }
            binding.inputEmoji.setImageResource(keyboardResId)
            EventTracker.trackEvent(ChatDetailConfig.title, "表情")
        }
    }

    private fun initListener() {
        binding.inputEditText.setOnClickListener(this)
        binding.inputSendButtonNew.setOnClickListener(this)
        // Returns false so the touch is not consumed and the normal click still reaches onClick;
        // the listener only records the pressure, size and raw "x,y" position of down and move
        // events.
        binding.inputSendButtonNew.setOnTouchListener { _, event ->
            val action = event?.action
            if ((action != null && action == MotionEvent.ACTION_DOWN) || (action != null && action == MotionEvent.ACTION_MOVE)) {
                send_click_pressure = event.pressure
                send_click_size = event.size
                clickAt = event.rawX.toString() + "," + event.rawY.toString()
            }
            false
        }
        // Starts disabled until text arrives; changeButtonModel controls the button from then on.
        binding.inputSendButtonNew.isEnabled = false
        binding.inputEmoji.setOnClickListener(this)
        // The keyboard-height provider is created only for an Activity context. Without one,
        // keyboard changes are not observed and the panel never resizes automatically.
        if (context is Activity) {
            mSoftKeyboardProvider = SoftKeyboardHeightProvider(context as Activity)
            (mSoftKeyboardProvider as SoftKeyboardHeightProvider).init()
            (mSoftKeyboardProvider as SoftKeyboardHeightProvider).setListener(object :
                SoftKeyboardHeightProvider.HeightListener {
                override fun onHeightChanged(height: Int) {
                    // The sign of the reported height is discarded; only its magnitude is used.
                    var absHeight = Math.abs(height)
                    LogUtils2.info(
                        TAG, "message_input -> initListener :::: onHeightChanged :: "
                                + "height = " + height + ", absHeight = " + absHeight
                                + ", mIsClickedChangButton = " + mIsClickedChangButton
                    )
                    // A positive height below 15% of MomentLayoutUtils.getMaxHeight is raised to
                    // 30% of it. For example, with a max of 2000, a reported 200 (below 300)
                    // becomes 600, while 800 is kept. The panel is then shown at that height, and
                    // setLayoutkeyboardHeight saves it.
                    if (absHeight > 0) {
                        val maxHeight: Double = MomentLayoutUtils.getMaxHeight(mContext)
                        if (absHeight.toDouble() < maxHeight * 0.15) {
                            absHeight = (maxHeight * 0.3).toInt()
                        }
                        mIsClickedChangButton = false
                        binding.msgInputTypePanelFl.visibility = VISIBLE
                        setLayoutkeyboardHeight(absHeight)
                        hideBottomExtendLayout()
                        mListeners.forEach {
                            it.onKeyboardShown()
                        }
                    } else if (!mIsClickedChangButton) {
                        hideMsgInputLayout()
                    }
                    // The broadcast and the global flag use the adjusted height, so any positive
                    // report counts as the keyboard showing.
                    EventDispatcher.post(KeyboardShownEvent(absHeight > 0))
                    ActivityStateChecker.setSoftKeyboardShowing(absHeight > 0)
                }
            })
        }
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // startEditTime is refreshed before every change, including programmatic setText.
                // An empty sequence before the change marks the start of a new message in
                // sendTextEditMoment.
                binding.inputEditText.startEditTime = System.currentTimeMillis()
                if (charSequence.isEmpty()) {
                    sendTextEditMoment = System.currentTimeMillis()
                }
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                sendTextEditTimers++
            }

            // Clearing the text resets all origin and timing state, so the next message starts
            // fresh.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    isPasteText = false
                    isInputTextByKeyBoard = false
                    sendTextInputType = ""
                    sendTextEditMoment = 0
                    sendTextEditTimers = 0
                }
                // The trimmed text is used for the checks and truncation; the field itself is
                // rewritten only when the limit is exceeded.
                var text = StringUtils.trim(editable.toString()).toString() // 去除首尾空白字符
                // When over the limit and the text ends with a bracketed token, the part from the
                // first "[" is cut off whole with a toast if it exactly matches an entry in
                // People.NEW_DATA; any remaining excess is then chopped to maxWordsCount. For
                // example, with a limit of 5, "hello[x]" with "[x]" listed becomes "hello", which
                // already fits.
                if (!TextChecker.isEmpty(text) && maxWordsCount > 0 && text.length > maxWordsCount) {
                    if (StringUtils2.endsWith(text, "]") && StringUtils.contains(text, "[")) {
                        val startIndex: Int = StringUtils.indexOf(text, "[", 0)
                        LogUtils2.info(
                            TAG, "checkEditTextWithLength :: startIndex = $startIndex"
                        )
                        if (startIndex < StringUtils.sizeOf(text)) {
                            val emojiText: String = text.substring(startIndex)
                            LogUtils2.info(
                                TAG, "checkEditTextWithLength :: emojiText = $emojiText"
                            )
                            if (ArrayUtils.contains(People.NEW_DATA, emojiText)) {
                                text = text.substring(0, startIndex)
                                ToastUtil.showToast(R.string.taboo_safety_tips)
                            }
                        }
                    }
                    if (text.length > maxWordsCount) {
                        text = text.substring(0, maxWordsCount)
                    }
                    // setText re-enters this watcher. The second pass sees text within the limit,
                    // so it does not loop, and it also increments sendTextEditTimers.
                    binding.inputEditText.setText(text)
                    binding.inputEditText.setSelection(text.length)
                }
                // The send button follows the trimmed text rather than the raw field content.
                changeButtonModel(text)
            }
        })
        // Focusing the field hides the grid, the audio button and the emoji view but keeps the
        // panel for the keyboard.
        binding.inputEditText.onFocusChangeListener = OnFocusChangeListener { _, isfocus ->
            LogUtils2.info(TAG, " isfocus = $isfocus")
            if (isfocus) {
                hideBottomExtendLayout()
            }
        }
        binding.inputEditText.setInputOperateListener(object : UiKitEmojiconEditText.InputOperateListener {
            // Any committed non-empty text marks the message as typed, and the flag stays set
            // until the field is emptied, even if text is pasted later.
            override fun onCommitText(text: CharSequence?, start_length: Int) {
                (text?.length ?: 0).takeIf { it > 0 }?.let {
                    isInputTextByKeyBoard = true
                }

            }

            // Only the platform paste menu action sets the paste flag.
            override fun onTextContextMenuItem(what: Int) {
                if (what == android.R.id.paste) {
                    isPasteText = true
                }
            }
        })
        binding.emojiHintView.setListener(this)
        // Relays panel visibility to whatever function setVisibleChangeListener last stored.
        binding.msgInputTypePanelFl.setVisibleListener { isVisible -> visibleChangeListener?.invoke(isVisible) }
    }

    /**
     * Only Style backgrounds are handled. Dark styling applies when mode is 1 and isNight is true.
     * Otherwise light styling applies only for modes 0 and 2, and any other mode leaves the views
     * unchanged.
     */
    fun updateBackground(it: ThemeState.Background) {
        if (it is ThemeState.Background.Style) {
            if (it.mode != 1 || !it.isNight) {
                if (it.mode == 2 || it.mode == 0) {
                    binding.tvMsgInputTopLine.visibility = VISIBLE
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.msg_input_panel_bg
                        )
                    )
                    binding.layoutEdit.setBackgroundResource(R.drawable.bg_msg_input_edit)
                    binding.inputEditText.setTextColor(resources.getColor(R.color.msg_input_text))
                    binding.inputEditText.setHintTextColor(resources.getColor(R.color.msg_input_hint))
                    mSmallBtnAdapter?.notifyDataSetChanged()
                    binding.msgInputTypePanelFl.setBackgroundColor(0)
                }
            } else {
                binding.root.background = null
                binding.tvMsgInputTopLine.visibility = View.GONE
                binding.inputEditText.setTextColor(-0x1)
                binding.inputEditText.setHintTextColor(-0x1)
                binding.layoutEdit.setBackgroundResource(R.drawable.bg_msg_input_edit_dark)
                binding.msgInputTypePanelFl.setBackgroundColor(ContextCompat.getColor(context, R.color.msg_input_panel_bg))
                mSmallBtnAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Keyboard input wins when both flags are set; when neither is set the type is an empty
     * string.
     */
    private fun setSendTextInputType() {
        sendTextInputType = when {
            isInputTextByKeyBoard -> {
                INPUT_BY_KEYBOARD
            }

            isPasteText -> {
                INPUT_BY_PASTE
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Rebuilds the extended grid. Image and camera are always added; the question card is added
     * when quest_card_switch is positive and not under review; the greeting entry is added when
     * not under review. The background and bubble entries are added only when the remote switch
     * equals 1 and the caller's flag is true.
     */
    private fun updateListData(
        showChatBubble: Boolean = false,
        showChatBg: Boolean = false,
        from: String? = null
    ) {
        LogUtils2.debug(TAG, "updateListData :: from=$from, showChatBubble=$showChatBubble")
        mList.clear()
        mList.add(MsgButtonBean({}, R.drawable.icon_msg_input_picture, BUTTON_TEXT_SELECT_IMAGE, false))
        mList.add(MsgButtonBean({}, R.drawable.icon_msg_input_camera, BUTTON_TEXT_TAKE_PHOTO, false))
        val moduleConfig = PreferenceUtils.getModuleConfig(context)
        if ((moduleConfig?.quest_card_switch ?: 0) > 0 && !VestAppUtils.isSmoReviewed) {
            mList.add(MsgButtonBean({}, R.drawable.icon_msg_input_question, BUTTON_TEXT_QUESTION, false))
        }

        if (!VestAppUtils.isSmoReviewed) {
            mList.add(MsgButtonBean({}, R.drawable.icon_msg_input_call, BUTTON_TEXT_TAKE_CALL, false))
        }

        // 资源位是否展示
        val chatForPayFunctionSwitch =
            ConfigHolder.getV3Configuration()?.chat_for_pay_function_switch
        val chatForPayFunctionSwitchMap = chatForPayFunctionSwitch?.`switch`
        if (chatForPayFunctionSwitch != null
            && chatForPayFunctionSwitchMap != null
            && chatForPayFunctionSwitchMap.background == 1
            && showChatBg==true
        ) {
            // Showing an entry stores its extend_red_point_* flag, which initSmallBtnListView
            // reads, so this method must run before the top row is rebuilt. The item's red dot is
            // the stored not-clicked flag, which stays true until the entry is clicked.
            StorageManager.secondaryStore.putBoolean(
                "extend_red_point_bg_${AccountHelper.accessToken}",
                true
            )
            mList.add(
                MsgButtonBean(
                    {}, R.drawable.icon_msg_input_chat_background, BUTTON_TEXT_CHAT_BACKGROUND,
                    StorageManager.secondaryStore.getBoolean(
                        "chat_background_no_click_${AccountHelper.accessToken}",
                        true
                    )
                )
            )
        }

        // 资源位是否展示
        if (ConfigHolder.getV3Configuration()?.chat_for_pay_function_switch?.`switch`?.bubble?.let { it == 1 } == true && showChatBubble==true) {
            StorageManager.secondaryStore.putBoolean(
                "extend_red_point_bubble_${AccountHelper.accessToken}",
                true
            )
            mList.add(
                MsgButtonBean(
                    {}, R.drawable.icon_msg_input_chat_bubble, BUTTON_TEXT_MESSAGE_BUBBLE,
                    StorageManager.secondaryStore.getBoolean(
                        "chat_bubble_no_click_${AccountHelper.accessToken}",
                        true
                    )
                )
            )

        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Non-positive heights are ignored. The height is applied to the panel and persisted under
     * key_board_height only when it differs, so init can restore it the next time the view is
     * created.
     */
    private fun setLayoutkeyboardHeight(keyboardHeight: Int) {
        if (keyboardHeight <= 0) {
            return
        }
        LogUtils2.info(
            TAG,
            "message_input -> setLayoutkeyboardHeight :: keyboardHeight = $keyboardHeight"
        )
        val layoutParams = binding.msgInputTypePanelFl.layoutParams
        layoutParams.height = keyboardHeight
        binding.msgInputTypePanelFl.layoutParams = layoutParams
        if (PreferenceUtils.getInt(context, "key_board_height", 0) != keyboardHeight) {
            PreferenceUtils.putInt(context, "key_board_height", keyboardHeight)
        }
    }

    /**
     * Releases the keyboard provider, clears the global keyboard-showing flag and stops the
     * countdowns of the current top-row adapter.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mSoftKeyboardProvider != null) {
            (mSoftKeyboardProvider as SoftKeyboardHeightProvider).performDestroy()
        }
        ActivityStateChecker.setSoftKeyboardShowing(false)
        mSmallBtnAdapter?.cancelCountDown()
    }

    /**
     * Adds a listener without replacing the primary one; duplicates are kept and would be called
     * twice. Also replaces mContext.
     */
    fun addOnClickListener(context: Context, listener: InputListener) {
        mListeners.add(listener)
        mContext = context
    }

    /**
     * Replaces both the single primary listener and mContext.
     */
    fun setOnClickViewListener(context: Context, listener: InputListener) {
        mContext = context
        this.listener = listener
    }

    fun addEmojiCollection(url: String?) {
        emojiView?.addEmojiCollection(url)
    }

    /**
     * The new limit takes effect on the next text change; existing text is not truncated
     * immediately.
     */
    fun setData(maxWordsCount: Int) {
        this.maxWordsCount = maxWordsCount
    }

    /**
     * An empty or null url is ignored; otherwise it is forwarded to both kinds of listener.
     */
    override fun clickEmojiGif(url: String?) {
        if (!TextChecker.isEmpty(url)) {
            listener?.onEmojiSelected(url!!)
            mListeners.forEach {
                it.onEmojiSelected(url!!)
            }
        }
    }

    /**
     * Both visibility and the enabled state follow whether content is empty.
     */
    fun changeButtonModel(content: String) {
        // 出现发送按钮
        binding.inputSendButtonNew.visibility = if (!TextChecker.isEmpty(content)) VISIBLE else GONE
        binding.inputSendButtonNew.isEnabled = !TextChecker.isEmpty(content)
    }


    /**
     * Focus is requested before asking the input method to show the keyboard.
     */
    fun showSoftInput() {
        binding.inputEditText.requestFocus()
        if (inputMethodManager != null) {
            inputMethodManager!!.showSoftInput(binding.inputEditText, 0)
        }
    }

    /**
     * The click handler only reports analytics. The name label is hidden for an empty name, and
     * the whole input layout is collapsed after the change.
     */
    fun setSendCallSchedule(name: String, show: Boolean = true) {
        binding.layoutCallSchedule.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(
                it
            )
        }
        binding.layoutCallSchedule.visibility = if (show) VISIBLE else GONE
        binding.tvCallName.visibility = if (name.isEmpty()) GONE else VISIBLE
        binding.tvCallName.text = name
        hideMsgInputLayout()
    }

    /**
     * Stores both flags, then rebuilds the grid before the top row, so initSmallBtnListView sees
     * the red-point keys that updateListData writes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateChatBubbleShow(showChatBubble: Boolean,showChatBg: Boolean) {
        this.showChatBubble = showChatBubble
        this.showChatBg = showChatBg
        updateListData(showChatBubble,showChatBg, from = "updateChatBubbleShow")
        initSmallBtnListView()
    }

    /**
     * Marks the merge video/audio item with a tag and expiry time and redraws only that position.
     * It does nothing when the row is empty or lacks that item, and the change lives only on the
     * current beans.
     */
    fun handleExperienceCardTag(show: Boolean, expire_time: Long) {
        if (mSmallBtnList.isEmpty()) {
            return
        }
        val experienceCardItem =
            mSmallBtnList.find { it.textName == BUTTON_TEXT_MERGE_VIDEO_AND_AUDIO }
        experienceCardItem?.let { item ->
            item.showTag = show
            item.expireTime = expire_time
            val position = mSmallBtnList.indexOf(item)
            if (position >= 0) {
                mSmallBtnAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Passing false detaches the hint view from the field by binding it to null.
     */
    fun setEmojiHintBindEditText(bind: Boolean){
        binding.emojiHintView.setUpWithEditText(if (bind) binding.inputEditText else null)
    }

    fun setVisibleChangeListener(listener: (Boolean) -> Unit) {
        visibleChangeListener = listener
    }

    /**
     * When data.isAiAssistantLu() is true, the emoji toggle and refer text are shown and the
     * small-button row is hidden. Otherwise only the row is made visible, leaving the toggle and
     * refer text as they were.
     */
    fun showMenu(data: Conversation?) {
        if (data != null && data.isAiAssistantLu()) {
            binding.inputEmoji.isVisible = true
            binding.tvMsgInputBtRefer.isVisible = true;
            binding.msgSmallBtnLayout.isVisible = false;
        } else {
            binding.msgSmallBtnLayout.isVisible = true;
        }
    }

    fun setTopLineVisibility(visibility: Int) {
        binding.tvMsgInputTopLine.visibility = visibility
    }

    /**
     * Replaces the field text, moves the cursor to the end and raises the keyboard after 50 ms.
     * The text watcher runs on setText, so the limit and timing rules apply, and changeButtonModel
     * then sets the send button from the untrimmed text.
     */
    fun setContent(text: String) {
        binding.inputEditText.requestFocus()
        binding.inputEditText.setText(text)
        binding.inputEditText.setSelection(text.length)
        binding.inputEditText.requestFocus()
        // 延时唤起输入法
        binding.inputEditText.postDelayed({
            if (inputMethodManager != null) {
                inputMethodManager!!.showSoftInput(
                    binding.inputEditText,
                    0
                )
            }
        }, 50)
        changeButtonModel(text)
    }
}
