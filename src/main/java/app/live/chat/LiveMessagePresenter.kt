/*
 * Keeps the live room's chat list, capped at 200 entries, and sends text and image messages
 * through PkLiveRepository. Items arrive from the MessageLoader started at construction and from
 * successful text sends. Both paths go through addMessage, which trims the head, appends and
 * notifies the adapter that shares the same list. autoScroll decides whether the caller gets an
 * index to scroll to or an EventShowMessageBtn is posted. createAdapter binds the adapter to this
 * list, and release drops the loader, adapter and listener.
 */
package app.live.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import app.network2.ChatListener
import app.pklive.request.PkLiveRepository
import com.obrovan.core.liveroom.ui.chat.event.EventShowMessageBtn
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.base.view.adapter.LiveMessageAdapter
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.FileUtils
import com.daltavia.utils.MessageLoader
import com.daltavia.utils.PreferenceUtils
import java.io.File
import msgext.MsgExtFactory
import org.greenrobot.eventbus.EventBus
import util.StringUtils
import handler.MainHandler
import live.gift.scene.LoggerProvider
import message.EventItem
import zj.EventTracker

class LiveMessagePresenter(private val context: Context?, private var listener: ChatListener<String>?) {

    private val tag: String = LiveMessagePresenter::class.java.simpleName
    /**
     * Passed by reference to the adapter in createAdapter, so every change here must be followed
     * by the matching notify call.
     */
    val messages = ArrayList<Any>()

    var adapter: LiveMessageAdapter? = null
    var inputText: String? = ""
    private var handler: MainHandler? = MainHandler(Looper.getMainLooper())
    private var notice: String = ""
    private val sendManager: PkLiveRepository = PkLiveRepository(context)
    var autoScroll = true
    /**
     * Seed item handed to MessageLoader, with an empty CustomMsg and CUSTOM type.
     */
    private val initialMessage = EventItem<CustomMsg>().apply {
        data = CustomMsg()
        type = EventItem.ImMessageType.CUSTOM
    }
    /**
     * Kotlin runs property initializers in declaration order, so handler and initialMessage must
     * be declared above this line or the loader would receive them uninitialized; load() starts as
     * soon as the presenter is built.
     */
    private var messageLoader: MessageLoader<EventItem<CustomMsg>>? = MessageLoader(context, handler, initialMessage).apply {
        setCallback { data ->
            // 非消息对象时仍以 null 调用，只做队头裁剪
            data?.let { addMessage(it as? EventItem<CustomMsg>) }
        }
    }.apply { load() }
    /**
     * Read once at construction and used later as the sender id of sent text messages.
     */
    var currentMember: CurrentMember? = ExtCurrentMember.mine(context)

    fun addMessage(m: EventItem<CustomMsg>?, cb: ((Int) -> Unit)? = null) {
        // Trimming happens before the append, so the list never exceeds 200: with 200 items one is
        // removed, leaving 199, and the add brings it back to 200.
        while (messages.size >= 200) {
            // 超过 200 条时删除队头的消息
            messages.removeAt(0)
            adapter?.notifyItemRemoved(0)
        }
        m?.let {
            messages.add(it)
            adapter?.notifyItemInserted(messages.size - 1)
            // The callback receives the new last index so the caller can scroll to it.
            if (autoScroll) {
                cb?.invoke(messages.size - 1)
            } else {
                // 消息不自动滚屏时弹出按钮
                if (m.data?.msgType != CustomMsgType.ENTER_CHAT_ROOM) {
                    EventBus.getDefault().post(EventShowMessageBtn(true))
                }
            }
        }
    }

    fun addMessages(list: ArrayList<Any>?, cb: ((Int) -> Unit)?) {
        if (list.isNullOrEmpty()) {
            return
        }
        while (messages.isNotEmpty() && messages.size + list.size > 200) {
            // 超过 200 条时删除队头的消息
            messages.removeAt(0)
            adapter?.notifyItemRemoved(0)
        }
        messages.addAll(list)
        // Notifies at the index of the first appended item, e.g. 10 existing plus 3 new gives 10.
        adapter?.notifyItemRangeInserted(messages.size - list.size, list.size)
        if (autoScroll)
            cb?.invoke(messages.size - 1)
    }

    /**
     * Returns the first configured room notice, or null when the list is missing or empty.
     */
    fun getRoomNotice(): String? {
        val configuration = PreferenceUtils.getConfiguration(context)
        return if (configuration?.configurationAdded?.room_notice == null || configuration.configurationAdded?.room_notice?.isEmpty() == true) { //没有配置
            null
        } else {
            configuration.configurationAdded?.room_notice?.get(0)
        }
    }

    fun createAdapter(isMePresenter: Boolean): LiveMessageAdapter? {
        context?.let {
            adapter = LiveMessageAdapter(it, messages, isMePresenter, 200, listener)
        }
        return adapter
    }

    /**
     * Adds one Notice item only when at least one text is non-empty; this path sends no adapter
     * notification.
     */
    fun addNotice(globalNotice: String?, roomNotice: String?) {
        val notice = LiveMessageAdapter.Notice()
        if (!TextUtils.isEmpty(globalNotice)) notice.globalNotice = globalNotice
        if (!TextUtils.isEmpty(roomNotice)) notice.roomNotice = roomNotice
        if (!TextUtils.isEmpty(globalNotice) || !TextUtils.isEmpty(roomNotice)) {
            messages.add(notice)
        }
    }

    /**
     * After release, addMessage still changes the list but no longer notifies any adapter.
     */
    fun release() {
        messageLoader?.let {
            it.release()
        }
        messageLoader = null
        adapter = null
        listener = null
    }


    @SuppressLint("CheckResult")
    fun sendImageMessage(roomId: String?, liveId: String?, chatRoomId: String?, file: File, recom_id: String?, enterRoomType: String?, enterRoomUuid: String?) {
        val logger = LoggerProvider.getLogger()
        logger.i(tag, "sendImageMsg :: file size=${FileUtils.formatSize(file.absolutePath)},file originSize = ${file.length()}")
        sendManager.sendImage(
            roomId,
            liveId,
            chatRoomId,
            null,
            "static_image",
            file,
            recom_id,
            enterRoomType,
            enterRoomUuid
        )
    }

    fun sendMessage(roomId: String?, liveId: String?, chatRoomId: String?, content: String?, metaType: String? = "text",
                    recom_id: String? = null, body: PkSendMessageRequestBody = PkSendMessageRequestBody(),
                    file: File? = null, enterRoomType: String? = null, enterRoomUuid: String? = null, cb: ((Int) -> Unit)? = null) {
        // && binds tighter than ||: metaType "text" gives true, null metaType with content "hi"
        // gives true, and "image" gives false.
        val isSendTxtMsg = metaType == "text" || !StringUtils.isEmpty(content) && StringUtils.isEmpty(metaType)
        if (isSendTxtMsg) {
            // Holds the typed text until the send succeeds.
            this.inputText = content
        }

        // Everything below runs only in the success callback, so a failed send adds no item and
        // records no event.
        sendManager.sendChatMessage(roomId, liveId, chatRoomId, content, metaType, body) { response ->
            if (isSendTxtMsg) {
                addMessage(EventItem<CustomMsg>().apply {
                    type = EventItem.ImMessageType.TEXT
                    this.chatRoomId = chatRoomId
                    this.content = response.content
                    senderId = currentMember?.id
                    extra = MsgExtFactory.instance.buildExt(context, response.ext)
                }, cb)
                // Clears the saved draft together with inputText once the text message is shown.
                PreferenceUtils.saveString(context, "input_edit_text", "")
                this.inputText = ""
            } else {
                // Non-text sends add no item here and only report the current last index.
                cb?.invoke(messages.lastIndex)
            }
            EventTracker.createEvent("send_message")
                .putBoolean("message_content_type", isSendTxtMsg)
                .putBoolean("send_message_success", true)
                .putString("room_type", "语音PK单人直播间")
                .putString("target_room_ID", roomId)
                .putString("recom_id", recom_id)
                .putString("live_room_enter_type", enterRoomType)
                .putString("live_room_enter_id", enterRoomUuid)
                .track()
        }
    }
}
