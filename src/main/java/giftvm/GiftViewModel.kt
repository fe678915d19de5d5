/*
 * The gift requests of a room screen: sending the free (guide) gift and a gift again to the
 * partner, and the repeat-gift task of the room, which offers the gift-give dialog. Results come
 * back through freeGiftResponse, giftConsumeFlow and giftGiveDialogData.
 */
package giftvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.message.detail.gift.GiftDialogData
import com.daltavia.ui.message.detail.gift.GiftSendFreeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GiftViewModel : ViewModel() {

	private val _freeGiftResponse = MutableSharedFlow<GiftSendFreeResponse>(extraBufferCapacity = 1)

	/** Each free gift the server accepted. */
	val freeGiftResponse: SharedFlow<GiftSendFreeResponse> = _freeGiftResponse

	private val _giftGiveDialogData = MutableStateFlow<GiftDialogData?>(null)

	/** The gift the room's repeat task offers to give; null when there is none. */
	val giftGiveDialogData: StateFlow<GiftDialogData?> = _giftGiveDialogData

	/** Sends the free gift [giftId] to [targetId]; type is the chat type (2 audio, 3 video). */
	fun sendFreeGift(type: Int, targetId: String?, giftId: Int, scene: String, presenterId: String? = null, roomId: String? = null, liveId: String? = null) {
		if (targetId.isNullOrEmpty()) return
		viewModelScope.launch {
			val body = NetworkManager.create(MessageChatApi::class.java)
				.fetchGuideGift(type, targetId, giftId, scene, presenterId ?: "", "", roomId ?: "", liveId ?: "")
				.await()?.body()
			body?.data?.takeIf { body.isSuccess }?.let { _freeGiftResponse.emit(it) }
		}
	}

	private val _giftConsume = MutableSharedFlow<GiftConsumeRecord?>(extraBufferCapacity = 1)

	/** The consume record of each gift sendRepeatGift got through. */
	fun giftConsumeFlow(): SharedFlow<GiftConsumeRecord?> = _giftConsume

	/** Sends one more of gift [giftId] to [targetId] in room [roomId]; an accepted send goes to giftConsumeFlow. */
	fun sendRepeatGift(giftId: Int, targetId: String?, scene: String, roomId: String?) {
		if (targetId.isNullOrEmpty()) return
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val body = NetworkManager.create(ApiService::class.java)
					.sendGiftToMember(giftId.toString(), "", roomId ?: "", scene, 1, targetId, 0, "", "", "", "")
					.execute().body()
				body?.data?.takeIf { body.isSuccess }?.let { _giftConsume.emit(it) }
			} catch (e: java.io.IOException) {
			}
		}
	}

	/**
	 * Asks for the room's repeat-gift task with [memberId]; contextType goes as the request source
	 * (1 on entering, 2 after a gift). A task with a count offers its gift through giftGiveDialogData.
	 */
	fun fetchRepeatGift(type: Int, memberId: String?, contextType: Int, presenterId: String? = null, roomId: String? = null, liveId: String? = null) {
		if (memberId.isNullOrEmpty()) return
		viewModelScope.launch {
			val body = NetworkManager.create(MessageChatApi::class.java)
				.refreshRoomGiftTask(type, memberId, presenterId ?: "", "", roomId ?: "", liveId ?: "", contextType, 0)
				.await()?.body()
			val task = body?.data?.takeIf { body.isSuccess }
			_giftGiveDialogData.value = task?.takeIf { it.count > 0 }
				?.let { GiftDialogData(gift_id = it.gift_id, free_gift_count = it.count, content = it.desc) }
		}
	}

	fun clearRepeatGift() {
		_giftGiveDialogData.value = null
	}
}
