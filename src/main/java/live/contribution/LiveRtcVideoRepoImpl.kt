/*
 * Implements LiveRtcVideoRepo by combining ContributionDataSource calls with app-wide services.
 * Contribution fetches suspend on await and push their results into hot flows. The other
 * operations enqueue calls and answer through callbacks, toasts or RelationSyncManager. Three
 * boolean flags drop a new call while the same kind of request is still in flight. Gift sending
 * hands its response to GiftSendCallback.
 */
package live.contribution

import kotlinx.coroutines.flow.StateFlow
import app.api.ApiResultHandler
import app.api.ApiService
import toast.ToastUtil
import app.gift.cache.GiftListCache
import app.network3.NetworkManager
import request.ErrorMessageHelper
import request.enqueue
import util.StringUtils
import com.obrovan.core.common.utils.AppContextHolder.appContext
import com.obrovan.data.live.datasource.server.response.BubblesDetail
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.flow.MutableSharedFlow
import live.datasource.local.LiveRoomRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LiveRtcVideoRepoImpl(
    private val contributionDataSource: ContributionDataSource,
    private val liveLocalDataSourceImpl: LiveRoomRepository
) :
    LiveRtcVideoRepo {

    /**
     * Set before a friend request and cleared in both the response and failure callbacks, so a
     * second request is dropped until the first finishes.
     */
    private var isFreeRequesting: Boolean = false
    /**
     * These two flags are cleared as soon as await returns or throws, before the result is checked,
     * so an unsuccessful or cancelled fetch still allows the next one.
     */
    private var isContributionLoading: Boolean = false
    private var isDailyLoading: Boolean = false

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has taken
     * the value, and a value emitted with no collector is dropped.
     */
    override val contributionFlow: MutableSharedFlow<LiveContribution> =
        MutableSharedFlow()

    override val dailyContributionFlow: MutableSharedFlow<Map<String, LiveDailyContribution>> =
        MutableSharedFlow()

    /**
     * Delegates straight to the local room repository with no network call.
     */
    override fun getBubbles(): StateFlow<BubblesDetail?> {
        return liveLocalDataSourceImpl.getBubbles()
    }

    override suspend fun checkMemberStatus(
        memberId: String,
        onSuccess: (() -> Unit)?,
        onFail: ((String, String?) -> Unit)?
    ) {
        val stringCall =
            NetworkManager.getService(null, ApiService::class.java).createWechatChat(memberId)
        stringCall.enqueue(false) {
            this.onSuccess { call, response ->
                if (response.isSuccessful) {
                    onSuccess?.invoke()
                } else {
                    val apiResult = ErrorMessageHelper.getApiResult(response)
                    // The server's error text is captured before the field is cleared. onFail
                    // still receives it, while the toast is shown with the cleared result.
                    val error = apiResult?.error
                    apiResult?.error = ""

                    ErrorMessageHelper.showErrorToast(
                        appContext,
                        apiResult,
                    )
                    if (onFail != null) {
                        // The code is passed as a string, so a result that could not be parsed
                        // yields "null".
                        onFail.invoke(apiResult?.code.toString(), error)
                    }
                }
            }
            onFailure { call, t ->
            }
        }
    }

    override suspend fun sendFreeFriendRequest(
        targetId: String,
        roomId: String,
        recomId: String,
        newSceneId: String,
        newSceneType: String,
    ) {
        if (isFreeRequesting) return

        isFreeRequesting = true
        // Sends the friend request as a gift-scene call with gift id 1, scene "FreeFriendRequest",
        // count 1 and the remaining gift fields empty or zero.
        ApiResultHandler.appealService.sendGiftWithScene(
            1,
            targetId,
            "FreeFriendRequest",
            roomId,
            1,
            "",
            0,
            0,
            0L,
            recomId,
            newSceneId,
            newSceneType,
        )
            .enqueue(object : Callback<GiftConsumeRecord> {
                override fun onResponse(
                    call: Call<GiftConsumeRecord>,
                    response: Response<GiftConsumeRecord>
                ) {
                    // Cleared first, so the flag resets on every outcome, including an error
                    // status.
                    isFreeRequesting = false

                    if (response.isSuccessful) {
                        // A relation check is scheduled 2500 ms later, and only when the response
                        // carries a body.
                        response.body()?.let {
                            RelationSyncManager.checkRelation(targetId, delay = 2500L)
                        }
                    } else {
                        ToastUtil.showToast("申请好友失败")
                    }
                }

                override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
                    isFreeRequesting = false
                    ApiResultHandler.showExceptionToast(appContext, "请求失败", t)
                }

            })
    }

    override suspend fun sendGift(
        target: V2Member,
        gift: Gift,
        sceneType: String,
        targetId: String,
        roomId: String,
        recomId: String,
        boxCategory: String,
        newSceneId: String,
        newSceneType: String,
        onSuccess: (GiftConsumeRecord) -> Unit
    ) {
        // Same call as the friend request, but with the chosen gift, target and scene; count is
        // always 1.
        ApiResultHandler.appealService.sendGiftWithScene(
            gift.gift_id,
            target.id,
            sceneType,
            roomId,
            1,
            boxCategory,
            0,
            0,
            0L,
            recomId,
            newSceneId,
            newSceneType
        ).enqueue(
            GiftSendCallback(
                gift,
                target,
                sceneType,
                roomId,
                boxCategory,
                recomId,
                newSceneId,
                newSceneType,
                onSuccess
            )
        )
    }

    override suspend fun bindWechat(wechatId: String, onSuccess: (() -> Unit)?) {
        // Updates only the member[wechat] form field of the signed-in member, identified by its id
        // and token.
        val currentMember = ExtCurrentMember.mine(appContext)
        NetworkManager.getService(null, ApiService::class.java).updateMember(
            currentMember.id, currentMember.token, emptyMap(),
            mapOf("member[wechat]" to wechatId)
        ).enqueue(true) {
            this.onSuccess { _, _ ->
                onSuccess?.invoke()
            }
            onFailure { call, t ->

            }
        }

    }

    override suspend fun getDailyMicContribution(targetIds: ArrayList<String>?) {
        // Returns early while a daily fetch is running or when no ids are given.
        if (isDailyLoading || targetIds == null) return

        isDailyLoading = true

        val res = try {
            contributionDataSource.getDailyMicContribution(targetIds).await()
        } finally {
            isDailyLoading = false
        }

        // Only a non-null, successful result with data is emitted, as one map.
        if (res != null && res.isSuccess) {
            res.data?.also {
                dailyContributionFlow.emit(it)
            }
        }
    }

    override suspend fun getContribution(roomId: String) {
        // Skips empty room ids and overlapping fetches.
        if (isContributionLoading || StringUtils.isEmpty(roomId)) return

        isContributionLoading = true

        val res = try {
            contributionDataSource.getContribution(roomId).await()
        } finally {
            isContributionLoading = false
        }

        if (res != null && res.isSuccess) {
            res.data?.also {
                // Each non-null entry is emitted separately, in list order. For example, [a, null,
                // b] emits a, then b.
                it.forEach { value ->
                    value?.also {
                        contributionFlow.emit(it)
                    }
                }
            }
        }
    }

    override suspend fun subscribeGift(scene: String?, onGift: (GiftResponse) -> Unit) {
        GiftListCache
            .getGiftListWithCache(true, scene ?: "video", "", 0, "", "") {
                it?.let(onGift)
            }
    }
}
