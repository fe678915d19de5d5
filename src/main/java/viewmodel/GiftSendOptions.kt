/*
 * View model of the price settings page (CustomPriceFragment): turns the CustomPriceData of the
 * page's arguments into rows (message roses, video call, voice call, and the beauty preview entry
 * beside the video price), serves each row's price choices, and sends a picked choice through the
 * Koin CustomPriceRepo. Row types follow the server's price types: 1 video, 2 voice, 3 message.
 * A match room's PK button (GaldeToBtnTool) resolves the same view model for the room, its cupid
 * and the cupid's PK status.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.me.bean.CustomPriceData
import com.daltavia.ui.me.bean.CustomPriceItemBean
import app.galdeto.GaldeToFlag
import app.liveroom.service.LiveRoomHolder
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ktv.Member2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import me.repo.CustomPriceRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GiftSendOptions : ViewModel(), KoinComponent {

    companion object {
        const val TYPE_VIDEO_CHAT = 1
        const val TYPE_VOICE_CHAT = 2
        const val TYPE_SEND_ROSE = 3
        const val TYPE_BEAUTY = 4
    }

    private val repo: CustomPriceRepo by inject()

    private var data: CustomPriceData? = null
    private val itemList = MutableStateFlow<List<CustomPriceItemBean>?>(null)
    private val extraRule = MutableStateFlow<String?>(null)
    private val sendRoseItem = MutableSharedFlow<Pair<Int, CustomPriceItemBean>>(extraBufferCapacity = 1)
    private val videoChatItem = MutableSharedFlow<Pair<Int, CustomPriceItemBean>>(extraBufferCapacity = 1)
    private val voiceChatItem = MutableSharedFlow<Pair<Int, CustomPriceItemBean>>(extraBufferCapacity = 1)
    private val dismissDialog = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getItemListFlow(): Flow<List<CustomPriceItemBean>> = itemList.filterNotNull()
    fun getSendRoseItemFlow(): Flow<Pair<Int, CustomPriceItemBean>> = sendRoseItem
    fun getVideoChatItemFlow(): Flow<Pair<Int, CustomPriceItemBean>> = videoChatItem
    fun getVoiceChatItemFlow(): Flow<Pair<Int, CustomPriceItemBean>> = voiceChatItem
    fun getExtraRuleFlow(): Flow<String?> = extraRule
    fun getDismissDialogFlow(): Flow<Unit> = dismissDialog
    fun getItemList(): List<CustomPriceItemBean>? = itemList.value

    /** Rows are built only for the price lists the server sent; null data leaves the page empty. */
    fun setCustomPriceData(customPriceData: CustomPriceData?) {
        data = customPriceData ?: return
        val items = ArrayList<CustomPriceItemBean>()
        if (!customPriceData.msgRoseCountList.isNullOrEmpty()) {
            items.add(CustomPriceItemBean(TYPE_SEND_ROSE, "私信收费", customPriceData.msgRoseCount.toString()))
        }
        if (!customPriceData.videoPriceList.isNullOrEmpty()) {
            items.add(CustomPriceItemBean(TYPE_VIDEO_CHAT, "视频通话收费", customPriceData.videoPrice.toString()))
            items.add(CustomPriceItemBean(TYPE_BEAUTY, "美颜设置", ""))
        }
        if (!customPriceData.audioPriceList.isNullOrEmpty()) {
            items.add(CustomPriceItemBean(TYPE_VOICE_CHAT, "语音通话收费", customPriceData.audioPrice.toString()))
        }
        extraRule.value = customPriceData.rule
        itemList.value = items
    }

    /** The choices of one row type, as the texts the rows show. */
    fun getPriceOptions(type: Int): ArrayList<String>? = priceList(type)?.mapTo(ArrayList()) { it.toString() }

    private fun priceList(type: Int): List<Int>? = when (type) {
        TYPE_SEND_ROSE -> data?.msgRoseCountList
        TYPE_VIDEO_CHAT -> data?.videoPriceList
        TYPE_VOICE_CHAT -> data?.audioPriceList
        else -> null
    }

    /** Sends choice [index] of row type [type]; on success the row at [position] shows the new price. */
    fun onPriceSelected(type: Int, position: Int, index: Int) {
        val price = priceList(type)?.getOrNull(index) ?: return
        viewModelScope.launch {
            val result = try {
                repo.uploadCustomPrice(type, index)
            } catch (e: Exception) {
                null
            }
            val items = itemList.value
            if (result != null && items != null && position in items.indices) {
                val item = items[position].copy(desc = price.toString())
                itemList.value = items.toMutableList().also { it[position] = item }
                when (type) {
                    TYPE_SEND_ROSE -> sendRoseItem.emit(position to item)
                    TYPE_VIDEO_CHAT -> videoChatItem.emit(position to item)
                    TYPE_VOICE_CHAT -> voiceChatItem.emit(position to item)
                }
            }
            dismissDialog.emit(Unit)
        }
    }

    // ---- the room PK (人气对抗) button of a match room (GaldeToBtnTool resolves this view model) ----

    private val roomRepo: app.liveroom.service.LiveRoomRepo by inject()
    private val galdeToRepo: galdeto.repository.GaldeToShowsRepository by inject()

    /** The room the member is in. */
    fun getLiveRoom(): StateFlow<LiveRoom?> = roomRepo.getLiveRoomFlow()

    /** The room's cupid (its presenter); null before the room's seats came. */
    fun getCupidInfo(): CupidInfo? = LiveRoomHolder.getPresenter()?.let { CupidInfo(it) }

    /** Whether member [id] starts the room's PK matches: the room's cupid. */
    fun isMatchMember(id: String?): Boolean = !id.isNullOrEmpty() && id == LiveRoomHolder.getPresenter()?.id

    /** The cupid's room PK status (its label is the PK page while a PK is on); null without a cupid. */
    fun getGaldeToFlagFlow(): Flow<GaldeToFlag?> = flow {
        val cupidId = LiveRoomHolder.getPresenter()?.id
        emit(if (cupidId.isNullOrEmpty()) null else runCatching { galdeToRepo.getSollaLin(cupidId) }.getOrNull())
    }

    class CupidInfo(private val member: Member2) {
        fun getMember(): Member2 = member
    }
}
