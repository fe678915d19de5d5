/*
 * The gift requests of a one-to-one chat (its gift piece, DetailGiftFragment): the chat's gift
 * status (v3/chats/refresh_room_gift_task: the repeat button and the gift offer dialog the server
 * offers), sending a gift (POST v3/gift/{id}, scene "conversation"), sending a free (guide) gift
 * (v3/chats/guide_gift) and sending one again from the keep-giving dialog. A gift that went out
 * comes back on consumeFlow, the free gifts left on freeGiftFlow; a free gift sent asks for the
 * keep-giving dialog (GiftSend on EventBus).
 */
package quadelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.message.detail.gift.GiftDialogData
import com.daltavia.ui.message.detail.gift.GiftRepeatBean
import com.daltavia.ui.message.detail.gift.GiftSendFreeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class RewardViewModel : ViewModel() {

    private val chatApi: MessageChatApi get() = NetworkManager.create(MessageChatApi::class.java)
    private val giftApi: ApiService get() = NetworkManager.create(ApiService::class.java)

    /** Each chat's status, with the conversation it is for. */
    private val giftStatus = MutableSharedFlow<Pair<String?, GiftRepeatBean?>>(replay = 1, extraBufferCapacity = 4)

    private val consume = MutableSharedFlow<GiftConsumeRecord?>(extraBufferCapacity = 4)

    private val freeGift = MutableSharedFlow<GiftDialogData>(replay = 1, extraBufferCapacity = 4)

    /** The free gift of the chat and how many of it are left. */
    val freeGiftFlow: SharedFlow<GiftDialogData> = freeGift

    /**
     * A gift picked in a gift offer dialog: the dialog's offer, the picked gift and the dialog's
     * title. The chat's offer dialogs (GiftDialogContent) send through the fragment directly;
     * nothing in the chat picks through this flow.
     */
    val sendGiftDialogFlow: SharedFlow<Triple<GiftDialogData, GiftDialogData, String>> = MutableSharedFlow()

    /** The record of each gift that went out. */
    fun consumeFlow(): SharedFlow<GiftConsumeRecord?> = consume

    /**
     * Asks for the chat's gift status with [targetId]; [requestSource] 1 on opening the chat, 2
     * after a repeat-gift notice. [chatType] is the chat's type (1 a text chat).
     */
    fun loadGiftStatus(chatType: Int, targetId: String?, requestSource: Int, conversationId: String? = null) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val body = chatApi.refreshRoomGiftTask(chatType, targetId, "", conversationId ?: "", "", "", requestSource, 0)
                .await()?.body()
            val task = body?.data?.takeIf { body.isSuccess } ?: return@launch
            val bean = GiftRepeatBean(requestSource, task.send_gift_icon, task.send_gift_window)
            giftStatus.emit(conversationId to bean)
            task.send_gift_window?.takeIf { it.free_gift_count > 0 }?.let { freeGift.emit(it) }
        }
    }

    /** Hands the status of the chat [key] to [collector] as it comes, until the caller is cancelled. */
    suspend fun observeGiftStatus(key: String, collector: FlowCollector<GiftRepeatBean?>) {
        giftStatus.filter { it.first == key }.map { it.second }.collect(collector)
    }

    /** Sends one gift [giftId] to [targetId] in the chat [conversationId]; [scene] is the gift scene. */
    fun sendGift(giftId: Int, targetId: String?, scene: String, conversationId: String?) {
        keepSendGift(giftId, targetId, scene, conversationId, 1)
    }

    /** Sends [count] of gift [giftId] at once, as the keep-giving dialog asks. */
    fun keepSendGift(giftId: Int, targetId: String?, scene: String, conversationId: String?, count: Int) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val record = withContext(Dispatchers.IO) {
                try {
                    giftApi.sendGift(giftId, targetId, scene, conversationId ?: "", count, "", 0, 0L, "")
                        .execute().takeIf { it.isSuccessful }?.body()
                } catch (e: java.io.IOException) {
                    val message = e.localizedMessage ?: e.toString()
                    withContext(Dispatchers.Main) { ToastUtil.show(message) }
                    null
                }
            }
            if (record != null) consume.emit(record)
        }
    }

    /**
     * Sends the free (guide) gift [giftId] to [targetId]: the record of the sent gift goes to
     * consumeFlow, one less free gift to freeGiftFlow, and the keep-giving dialog is asked for.
     */
    fun sendFreeGift(chatType: Int, targetId: String?, giftId: Int, scene: String, conversationId: String? = null) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val body = chatApi.fetchGuideGift(chatType, targetId, giftId, scene, "", conversationId ?: "", "", "")
                .await()?.body()
            val answer = body?.data?.takeIf { body.isSuccess } ?: return@launch
            answer.toast?.takeIf { it.isNotEmpty() }?.let { ToastUtil.show(it) }
            consume.emit(answer.toRecord(targetId))
            freeGift.replayCache.lastOrNull()?.takeIf { it.gift_id == giftId }?.let {
                freeGift.emit(it.copy(free_gift_count = maxOf(it.free_gift_count - 1, 0)))
            }
            val info = answer.gift_info
            EventBusManager.post(GiftSend(info?.id ?: giftId, null, info?.icon_url, 1, true))
        }
    }

    private fun GiftSendFreeResponse.toRecord(targetId: String) = GiftConsumeRecord().also { record ->
        record.count = 1
        record.gift = GiftConsumeRecord.ConsumeGift().also {
            it.gift_id = gift_info?.id ?: gift_id
            it.icon_url = gift_info?.icon_url
            it.price = gift_info?.price ?: 0
        }
        record.target = LiveMember().also { it.member_id = targetId }
    }
}
