/*
 * Fetches banner, card-play, serious-gift and activity data from LiveBannerRepo on the IO
 * dispatcher and republishes each result on its own shared flow, which the UI reads through the
 * observe methods. At construction it also subscribes to the repo's IM message stream and routes
 * each payload by its msgType field. Depending on the type, a message posts an event, emits onto
 * those same flows, is forwarded to the H5 bridge, or triggers a delayed banner reload. Results
 * reach only collectors already subscribed, because the flows keep no replay.
 */
package dalmedex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.liveroom.repo.bean.LiveLoadH5FunBean
import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.live.view.banner.bean.LiveWebActiveData
import com.daltavia.live.view.banner.bean.DalmeDexBean
import app.event.LiveWebActiveState
import com.daltavia.event.EventBusManager
import followevent.FollowRefreshEvent
import h5bridge.LiveH5Bridge
import helper.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.livebanner.LiveBannerRepo
import livelog.LiveLog

class DalmeDexViewModel(private val repo: LiveBannerRepo) : ViewModel() {
    private val TAG: String = DalmeDexViewModel::class.java.simpleName

    /**
     * These hold the last arguments passed to loadBannerData. The GIFT_CHALLENGE_ENTER handler
     * reuses them, so they stay null until that method is first called.
     */
    private var cupidId: String? = null
    private var liveId: String? = null
    private var roomId: String? = null
    private var mode: String? = null

    /**
     * Each flow uses the default settings, with no replay and no buffer. So emit suspends until
     * every current collector has taken the value, and a value emitted with no collector is lost.
     * They are set before init starts the IO collector that emits on them.
     */
    private val bannerFlow = MutableSharedFlow<DalmeDexBean?>()
    private val seriousGiftFlow = MutableSharedFlow<LiveSeriousGift?>()
    private val activeCollectionsFlow = MutableSharedFlow<Map<String, LiveWebActiveData>?>()
    private val cardPlayFlow = MutableSharedFlow<LiveCardPlay?>()
    private val cardGameFlow = MutableSharedFlow<String>()
    private val containerFlow = MutableSharedFlow<LiveWebActiveState>()

    init {
        viewModelScope.launch {
            repo.apply {
                launch(Dispatchers.IO) {
                    // This is collected on IO for as long as viewModelScope lives, which is until
                    // the ViewModel is cleared.
                    observeIMMsg()
                        .collect {
                            // Messages without a payload are dropped. The payload is parsed as
                            // JSON, and any msgType not listed below is ignored.
                            it.payload?.let { payload ->
                                val obj = JsonConverter.toJsonObject(payload)
                                when (obj?.optString("msgType")) {
                                    "FOLLOW_REFRESH" -> {
                                        //关注更新广播
                                        EventBusManager.post(FollowRefreshEvent())
                                    }
                                    "GIFT_CHALLENGE_ENTER" -> {
                                        // It is launched as a child coroutine so the one-second
                                        // wait does not hold up collection of later messages.
                                        launch {
                                            delay(1000)
                                            loadBannerData(cupidId, liveId, roomId, mode)
                                        }
                                    }
                                    "GIFT_GROUP_SWITCH" -> {
                                        // The logged delay is the local clock minus the message's
                                        // sendTime, so any clock skew between sender and device
                                        // shows up in it.
                                        LiveLog.logger()
                                            .v(
                                                TAG,
                                                "observeIMMsg :: GIFT_GROUP_SWITCH, delay = ${System.currentTimeMillis() - it.sendTime}ms, data = $payload"
                                            )
                                        // The object is built only from the message's status and
                                        // h5_url. It is emitted on the same flow as
                                        // loadSeriousGift results, so collectors cannot tell the
                                        // two sources apart.
                                        val seriousGift = LiveSeriousGift()
                                        seriousGift.status = obj.optInt("status")
                                        seriousGift.h5_url = obj.optString("h5_url")
                                        seriousGiftFlow.emit(seriousGift)
                                    }
                                    "LIVE_ROOM_CONTAINER_UPDATE" -> {
                                        // The message's name and status are passed through
                                        // unchanged to observeContainer collectors.
                                        containerFlow.emit(LiveWebActiveState(obj.optString("name"), obj.optInt("status")))
                                    }

                                    "H5IM" -> {
                                        LiveLog.logger().v(TAG, "observeIMMsg :: H5IM -> obj=$obj")
                                        // Messages sent by the current user are skipped, so only
                                        // other users' H5IM messages reach the page, as the raw
                                        // payload string given to h5ReceiveNimMessages.
                                        if (!it.isSelf) {
                                            LiveH5Bridge.getInstance()
                                                .loadH5Fun(LiveLoadH5FunBean("h5ReceiveNimMessages", it.payload ?: ""))
                                        }
                                    }

                                    "CARD_GAME_ENTER" -> {
                                        // The emitted empty string carries no data; it only
                                        // signals that a card game was entered.
                                        LiveLog.logger()
                                            .v(TAG, "observeIMMsg :: CARD_GAME_ENTER -> obj=$obj")
                                        //通知刷新卡牌banner
                                        cardGameFlow.emit("")
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * The parameters are stored before launching so that later IM-driven reloads use them. Each
     * call starts an independent request, and results are emitted in the order the requests
     * complete.
     */
    fun loadBannerData(cupidId: String?, liveId: String?, roomId: String?, mode: String?) {
        this.cupidId = cupidId
        this.liveId = liveId
        this.roomId = roomId
        this.mode = mode

        viewModelScope.launch(Dispatchers.IO) {
            val bannerData = repo.getLiveWebData(cupidId.orEmpty(), liveId.orEmpty(), roomId.orEmpty(), mode.orEmpty())
            bannerFlow.emit(bannerData)
        }
    }

    fun observeActiveCollections(): Flow<Map<String, LiveWebActiveData>?> {
        return activeCollectionsFlow
    }

    suspend fun fetchActiveCollections(
        cupidId: String?, liveId: String?, roomId: String?, mode: String?, activeIds: Array<String> = emptyArray()
    ) {
        // This returns as soon as the request is launched, not after the emission. The result
        // arrives only through observeActiveCollections.
        viewModelScope.launch(Dispatchers.IO) {
            val activeCollections = repo.getLiveActiveWrapperData(cupidId.orEmpty(), liveId.orEmpty(), roomId.orEmpty(), mode.orEmpty(), activeIds)
            activeCollectionsFlow.emit(activeCollections)
        }
    }

    fun observeContainer(): Flow<LiveWebActiveState?> {
        return containerFlow
    }

    fun observeSeriousGift(): Flow<LiveSeriousGift?> {
        return seriousGiftFlow
    }

    /** 全网连送信息 */
    fun loadSeriousGift(liveId: String?, roomId: String?, mode: String?) {
        // Results from this fetch share seriousGiftFlow with GIFT_GROUP_SWITCH messages, so a
        // later IM message can supersede a fetched value.
        viewModelScope.launch(Dispatchers.IO) {
            val giftStatusFlow = repo.getLiveSeriousGiftData(liveId.orEmpty(), roomId.orEmpty(), mode.orEmpty())
            seriousGiftFlow.emit(giftStatusFlow)
        }
    }

    fun observeBanner(): Flow<DalmeDexBean?> {
        return bannerFlow
    }

    fun observeCardPlay(): Flow<LiveCardPlay?> {
        return cardPlayFlow
    }

    /**
     * Unlike loadBannerData, this does not store its arguments, so no IM message re-runs it.
     */
    fun loadCardPlay(cupidId: String?, liveId: String?, roomId: String?, mode: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val cardPlay = repo.getLiveGamePlayData(cupidId.orEmpty(), liveId.orEmpty(), roomId.orEmpty(), mode.orEmpty())
            cardPlayFlow.emit(cardPlay)
        }
    }

    /**
     * This flow is fed only by CARD_GAME_ENTER messages; no load method writes to it.
     */
    fun observeCardGame(): Flow<String?> {
        return cardGameFlow
    }
}
