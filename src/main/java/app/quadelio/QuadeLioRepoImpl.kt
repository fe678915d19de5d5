/*
 * Serves the gift panel's data by turning gift API calls into nullable results, and relays chat
 * payload content from the IM source as a flow of strings. Every request runs with showErrorToast
 * = false, so each method picks its own error handling: most read-only fetches just return data()
 * or null, while bindRelationWithGift and sendGift show the server error themselves. sendGift is
 * the one path with side effects, branching on the response code to show toasts or navigate to
 * purchase or first-pay screens, and it reports the outcome as a SendGiftResult.
 */
package app.quadelio

import gift2.GiftApi
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.ui.live.business.quadelio.bean.GiftChatTicketTip
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.BosomFriendsGiftBean
import quadelio.GiftSceneParams
import quadelio.SendGiftResult
import im.ImDataSourceImpl
import json.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import live.LiveStateHolder
import router.Router
import zj.SensorsTracker
import app.gift.backpack.SensorsTrackerHolder
import util.StringUtils

class QuadeLioRepoImpl(
    private val imDataSourceImpl: ImDataSourceImpl,
    private val dataSource: GiftApi
) : QuadeLioRepository {

    /**
     * Subscribes to the IM chat payload flow and maps each payload to its content string, so
     * collectors receive raw control message text.
     */
    override fun observeControMsg(): Flow<String> =
        imDataSourceImpl.getChatPayloadsFlow().transform { payload ->
            // Only messages that carry content are passed on
            payload.content?.let { emit(it) }
        }

    /**
     * Forwards every field of the bind request to the API, returning the gift bean on success; on
     * any failure the server error is shown and null is returned.
     */
    override suspend fun bindRelationWithGift(request: BindRelationRequest): BosomFriendsGiftBean? {
        val apiResponse = dataSource.requestBosomFriendsGiftUrl(
            request.action,
            request.category,
            request.friend_level,
            request.giftId,
            request.rose_count,
            request.targetId,
            request.scene,
            request.room_type,
            request.room_id,
            request.pay_member_config,
            request.unlock_member,
            request.cupid, request.mode
        ).execute(showErrorToast = false)
        if (apiResponse != null && apiResponse.isSuccess()) {
            return apiResponse.data()
        } else {
            // When apiResponse itself is null there is nothing to show, so the method falls
            // through silently to return null.
            apiResponse?.showError()
        }
        return null

    }

    override suspend fun getUnlightGiftList(
        scene: GiftSceneParams, targetId: String?
    ): QuadeLioTabResponse? = dataSource.fetchUnlightGifts(
        scene.sceneId(), scene.sceneType(), targetId
    ).execute(showErrorToast = false)?.data()

    override suspend fun getGiftBanner(scene: GiftSceneParams): VideoBannerModel? {
        return dataSource.fetchOperationGift(scene.sceneType()).execute(showErrorToast = false)?.data()
    }

    override suspend fun getBosomBindGiftList(targetId: String): QuadeLioTabResponse? =
        dataSource.fetchBosomBindingList(targetId).execute(showErrorToast = false)?.data()

    override suspend fun getCrystalGiftList(): QuadeLioTabResponse? =
        dataSource.fetchCrystalBoxList().execute(showErrorToast = false)?.data()

    override suspend fun getQuadeLioData(
        scene: GiftSceneParams, targetId: String?
    ): QuadeLioResponse? = dataSource.fetchQuadeLioData(
        scene.cupidId() ?: "", scene.sceneId(), scene.sceneType()
    ).execute(showErrorToast = false)?.data()

    /**
     * Unwraps the response one level deeper to return only gift_list, so a null response, null
     * data or missing list all give null.
     */
    override suspend fun getRecomGiftList(
        scene: GiftSceneParams, targetId: String
    ): List<RecommondGift>? = dataSource.fetchRecommendGifts(
        scene.cupidId() ?: "", scene.sceneId(), scene.sceneType(), targetId
    ).execute(showErrorToast = false)?.data()?.gift_list

    override suspend fun getChatTicketTipData(giftId: Int, packageGiftId: Int): GiftChatTicketTip? =
        dataSource.fetchChatTicketTip(giftId, packageGiftId).execute(showErrorToast = false)?.data()

    /**
     * Unlike the other scene fetches, cupidId is passed through as is, without the empty-string
     * default.
     */
    override suspend fun getPackageGiftList(scene: GiftSceneParams): QuadeLioTabResponse? =
        dataSource.fetchPackageList(
            scene.cupidId(), scene.sceneId(), scene.sceneType(), scene.liveId(), scene.packageGiftParam()
        ).execute(showErrorToast = false)?.data()

    override suspend fun getCpAnnounceGiftList(targetId: String): QuadeLioTabResponse? {
        return when {
            // An empty targetId short-circuits to null without sending any request.
            StringUtils.isEmpty(targetId) -> null
            else -> {
                val response = dataSource.fetchCpAnnounceGifts(targetId)
                response.execute(showErrorToast = false)?.data()
            }
        }
    }

    /**
     * Always sends a single gift (giftCount 1) and returns a result whether or not the server
     * accepted it; failures are handled here by code before returning.
     */
    override suspend fun sendGift(
        scene: GiftSceneParams,
        targetId: String,
        giftId: String,
        isPackageGift: Boolean,
        price: Int,
        clickPositionX: Int?,
        clickPositionY: Int?,
    ): SendGiftResult {
        // A missing cupidId becomes an empty string, and the same value is reused in the first-pay
        // hand-off parameters below.
        val cupidId = scene.cupidId() ?: ""
        val sceneId = scene.sceneId()
        val sceneType = scene.sceneType()
        val liveId = scene.liveId()
        val recomId = scene.recomId()
        // Tracking values are read once so the send request and the 50002 extra_params carry
        // identical values.
        val referEvent = SensorsTrackerHolder.referEvent()
        val pageTitle = SensorsTracker.currentPageTitle()
        // The API takes the package flag as an integer: true becomes 1, false becomes 0.
        val packageGift = if (isPackageGift) 1 else 0
        val response = dataSource.sendGift(
            giftId = giftId,
            cupidId = cupidId,
            sceneId = sceneId,
            sceneType = sceneType,
            giftCount = 1,
            targetId = targetId,
            packageGift = packageGift,
            liveId = liveId,
            recomId = recomId,
            referEvent = referEvent,
            pageTitle = pageTitle,
            g_x = clickPositionX,
            g_y = clickPositionY
        )
        val apiResponse = response.execute(showErrorToast = false)
        var success = false
        when {
            // The success branch returns immediately, so any code below runs only for a failed or
            // null response.
            apiResponse != null && apiResponse.isSuccess() -> {
                success = true
                return SendGiftResult(success, apiResponse.data(), false)
            }
            else -> {
                // A null response gives a null code, which matches no branch except else, where
                // showError is skipped by the safe call.
                when (apiResponse?.code()) {
                    // Code 0 on a failed response is left without any toast or navigation.
                    0 -> {
                        // do nothing
                    }
                    // Shows the server message, then opens the VIP purchase route tagged with the
                    // scene's actionFrom.
                    50051 -> {
                        ToastUtil.show(apiResponse?.message())
                        Router.navigate(
                            "/account/vip/buy",
                            Pair("action_from", scene.actionFrom())
                        )
                    }
                    50002 -> {
                        // Opens the first-pay page and hands over the original request parameters
                        val path = "/v3/gift/$giftId"
                        val extraParams = mapOf(
                            Pair("cupid_id", cupidId),
                            Pair("scene_id", sceneId),
                            Pair("scene_type", sceneType),
                            Pair("gift_count", 1),
                            Pair("target_id", targetId),
                            Pair("package_gift", packageGift),
                            Pair("live_id", liveId),
                            Pair("recomId", recomId),
                            Pair("refer_event", referEvent),
                            Pair("page_title", pageTitle)
                        )
                        Router.navigate(
                            "/feature/live_first_pay_ab",
                            Pair(
                                "name_type",
                                if (!LiveStateHolder.isInVideoRoom()
                                    && !LiveStateHolder.isInLantaRen()
                                    && !LiveStateHolder.isInTeamRoom()
                                    && LiveStateHolder.currentRoom() == null
                                ) "chat_first_pay_v2"
                                else "first_pay_v2"
                            ),
                            Pair("legacy_roomId", sceneId),
                            Pair("action_from", scene.actionFrom()),
                            Pair("intent_key_discount_card", false),
                            Pair("rose_price", price),
                            Pair("isUpMic", false),
                            Pair("path", path),
                            Pair("extra_params", JsonUtils.toJson(extraParams))
                        )
                    }
                    // Only shows the server message; this code also sets the third result flag to
                    // false below.
                    501001 -> {
                        ToastUtil.show(apiResponse?.message())
                    }
                    else -> {
                        // Every unmatched code falls back to the response's own error display.
                        apiResponse?.showError()
                    }
                }
            }
        }
        // success is always false here because the success branch already returned. The third flag
        // is false only for code 501001, so 50002 gives true, 501001 gives false, and a null
        // response gives true via the elvis default.
        return SendGiftResult(
            success, null,
            apiResponse?.run {
                this.code() != 501001
            } ?: true
        )
    }
}
