/*
 * The gift panel's view model: loads the board and its tabs (unlit, package, crystal, bosom-bind and CP
 * gifts, recommended gifts, banner) through QuadeLioRepository for the panel's scene and hands each on
 * through its flow. From its start it follows the room's control messages: GIFT_BOARD_REFRESH reloads
 * the board (GiftBoardRefreshLambda). getAllQuadeLio loads everything for the selected members.
 */
package app.live.quadelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quadelio.QuadeLioRepository
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.live.business.quadelio.bean.QuadeLioTabState
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.me.bean.Member
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import gift2.MemberHolder
import live.room.RoomTypeKeys
import panelstate.ActivityStack
import panelstate.GiftGroup
import panelstate.GiftLuckyBoxGuide
import panelstate.TabGroup
import quadelio.GiftSceneParams
import quadelio.SendGiftResult

class LiveQuadeLioViewModel(val repo: QuadeLioRepository) : ViewModel() {
    /** The scene the panel is open for; every request carries it. */
    val sceneFlow = MutableStateFlow(GiftSceneParams())

    val boardFlow = MutableStateFlow<QuadeLioResponse?>(null)
    val bannerFlow = MutableStateFlow<VideoBannerModel?>(null)
    val unlightGiftFlow = MutableSharedFlow<QuadeLioTabResponse?>()
    val packageGiftFlow = MutableSharedFlow<QuadeLioTabResponse?>()
    val crystalGiftFlow = MutableSharedFlow<QuadeLioTabResponse?>()
    val bosomBindGiftFlow = MutableSharedFlow<QuadeLioTabResponse?>()
    val cpAnnounceGiftFlow = MutableSharedFlow<QuadeLioTabResponse?>()
    val recomGiftFlow = MutableStateFlow<List<RecommondGift>>(emptyList())

    val luckyBoxGuideFlow = MutableSharedFlow<GiftLuckyBoxGuide>()
    val showVipDialogFlow = MutableSharedFlow<GiftLuckyBoxGuide>()

    /** The member a gift goes to when only one can be chosen (the first is bound by a bosom-friend gift). */
    val selectMemberSingle = MutableStateFlow<List<Member>>(emptyList())

    /** True once the member's own bosom-friend request has been sent. */
    val selfSendDialogEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Each tab's gifts as loaded, and every tab with whether it has gifts (the classic board always shows). */
    val tabGifts = MutableStateFlow<Map<String, List<Gift>>>(emptyMap())
    val tabStatesFlow = MutableStateFlow(listOf(QuadeLioTabState(RoomTypeKeys.CLASSIC, true)))

    /** The tabs and recommended gifts for the selected members (selectedMemberListUpdate). */
    val tabsFlow = MutableSharedFlow<TabGroup>(replay = 1)
    val recomGiftsEmitter = MutableSharedFlow<GiftGroup>(replay = 1)

    /** The selected members, and whether the first of them may be given a gift (MemberCheck). */
    val spendDialogEvent = MutableSharedFlow<List<Member>>(replay = 1)
    val selectedMembers = MutableSharedFlow<Boolean>(replay = 1)

    /** The member the recommended gifts were last asked for. */
    var recomGifts: String? = null

    /** How each send ended. */
    val sendResultFlow = MutableSharedFlow<SendGiftResult>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { GiftBoardRefreshLambda() }
    }

    fun getAllQuadeLio(members: List<Member>?) {
        viewModelScope.launch {
            GetAllQuadeLioLoadLambda()
            GetAllQuadeLioRefreshLambda()
            GetAllQuadeLioResetLambda()
            GetAllQuadeLioHideLambda()
            GetAllQuadeLioSetMemberLambda(members)
            GetAllQuadeLioUnlightLambda(members)
            GetAllQuadeLioBosomBindLambda(members)
            GetAllQuadeLioCpAnnounceLambda(members)
        }
    }

    suspend fun getGiftBanner() {
        bannerFlow.value = repo.getGiftBanner(sceneFlow.value)
    }

    fun refreshGiftBoard() {
        viewModelScope.launch {
            boardFlow.value = repo.getQuadeLioData(sceneFlow.value, null)
            setTab(RoomTypeKeys.CLASSIC, boardFlow.value)
        }
    }

    fun getPackageGift() {
        viewModelScope.launch { repo.getPackageGiftList(sceneFlow.value).let { setTab(RoomTypeKeys.PACKAGE, it); packageGiftFlow.emit(it) } }
    }

    fun loadCrystalGiftList() {
        viewModelScope.launch { repo.getCrystalGiftList().let { setTab(RoomTypeKeys.BOSOM_CRYSTAL, it); crystalGiftFlow.emit(it) } }
    }

    fun getUnlightGift(targetId: String?) {
        viewModelScope.launch { repo.getUnlightGiftList(sceneFlow.value, targetId).let { setTab(RoomTypeKeys.UNLIGHT, it); unlightGiftFlow.emit(it) } }
    }

    fun unlightGift(targetId: String?) = getUnlightGift(targetId)

    /** Sends [gift] (from the package tab or not) to the first selected member. */
    fun sendGift(gift: Gift, isPackageGift: Boolean) {
        val member = MemberHolder.members.firstOrNull() ?: return
        viewModelScope.launch {
            val result = repo.sendGift(sceneFlow.value, member.member_id ?: "", gift.gift_id.toString(), isPackageGift, gift.price, null, null)
            sendResultFlow.emit(result)
            if (result.success) {
                if (isPackageGift) getPackageGift()
                sendGiftResponseDelay(this@LiveQuadeLioViewModel, member)
            }
        }
    }

    /** Keeps a loaded tab's gifts; the tabs shown follow with the last selection's rule. */
    private suspend fun setTab(type: String, response: GiftResponse?) {
        val gifts = response?.let { it.gift_list ?: it.gift ?: it.package_gift }.orEmpty()
        tabGifts.value = tabGifts.value + (type to gifts)
        val states = tabStatesFlow.value.filter { it.type != type } + QuadeLioTabState(type, type == RoomTypeKeys.CLASSIC || gifts.isNotEmpty())
        tabStatesFlow.value = states.sortedBy { TAB_ORDER.indexOf(it.type) }
        tabsFlow.replayCache.lastOrNull()?.let { last ->
            val tabs = tabStatesFlow.value.filter { it.isVisible && (last.state == ActivityStack.Visible || it.type != RoomTypeKeys.unlightType) }
            tabsFlow.emit(TabGroup(last.state, tabs))
        }
    }

    fun loadRecomGifts(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch { recomGiftFlow.value = repo.getRecomGiftList(sceneFlow.value, targetId).orEmpty() }
    }

    fun loadBosomBindGiftList(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch { repo.getBosomBindGiftList(targetId).let { setTab(RoomTypeKeys.BOSOM_FRIENDS, it); bosomBindGiftFlow.emit(it) } }
    }

    fun loadCpAnnounceGiftList(targetId: String?) {
        viewModelScope.launch { repo.getCpAnnounceGiftList(targetId.orEmpty()).let { setTab(RoomTypeKeys.CP_ANNOUNCE, it); cpAnnounceGiftFlow.emit(it) } }
    }

    companion object {
        private val TAB_ORDER = listOf(RoomTypeKeys.CLASSIC, RoomTypeKeys.PACKAGE, RoomTypeKeys.UNLIGHT, RoomTypeKeys.BOSOM_FRIENDS,
            RoomTypeKeys.BOSOM_CRYSTAL, RoomTypeKeys.CP_ANNOUNCE)
    }
}
