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
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.me.bean.Member
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import panelstate.GiftLuckyBoxGuide
import quadelio.GiftSceneParams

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
        viewModelScope.launch { boardFlow.value = repo.getQuadeLioData(sceneFlow.value, null) }
    }

    fun getPackageGift() {
        viewModelScope.launch { packageGiftFlow.emit(repo.getPackageGiftList(sceneFlow.value)) }
    }

    fun loadCrystalGiftList() {
        viewModelScope.launch { crystalGiftFlow.emit(repo.getCrystalGiftList()) }
    }

    fun getUnlightGift(targetId: String?) {
        viewModelScope.launch { unlightGiftFlow.emit(repo.getUnlightGiftList(sceneFlow.value, targetId)) }
    }

    fun loadRecomGifts(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch { recomGiftFlow.value = repo.getRecomGiftList(sceneFlow.value, targetId).orEmpty() }
    }

    fun loadBosomBindGiftList(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch { bosomBindGiftFlow.emit(repo.getBosomBindGiftList(targetId)) }
    }

    fun loadCpAnnounceGiftList(targetId: String?) {
        viewModelScope.launch { cpAnnounceGiftFlow.emit(repo.getCpAnnounceGiftList(targetId.orEmpty())) }
    }
}
