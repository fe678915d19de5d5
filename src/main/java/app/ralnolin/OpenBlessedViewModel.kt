/*
 * Sends a gift through the repository and turns the outcome into toasts, event bus posts and
 * LiveData updates. A successful send publishes the consume record and a refresh signal. A rose
 * shortage publishes a purchase route carrying every parameter needed to resend the same gift.
 * Other errors toast the server message. The send is tracked as soon as the request is made,
 * before any response arrives.
 */
package app.ralnolin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultHandler
import toast.ToastUtil
import app.delegate.AppDelegate
import app.gift.event.GiftConsumeEvent
import app.gift.event.MemberIdEvent
import app.share2.ApiResultCode
import zj.ActionLogger
import zj.SensorsReferTracker
import app.tracker.ActionTracker
import util.StringUtils
import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import kotlinx.coroutines.launch

class OpenBlessedViewModel : ViewModel() {
    /**
     * Set only when the server reports the rose shortage code.
     */
    val routeEvent = MutableLiveData<OpenBuyRose>()
    val giftRecordEvent = MutableLiveData<GiftConsumeRecord>()
    /**
     * Set to an empty string after each successful send, as a bare signal; the value itself
     * carries no meaning.
     */
    val refreshEvent = MutableLiveData<Any>()

    fun sendGift(
        targetId: String?,
        giftId: Int?,
        giftPrice: Int?,
        scene_type: String?,
        scene_id: String?,
        pageFrom: String?,
        recom_id: String?,
        cupid: String?,
        packageGift: Int,
        liveId: String?,
        referEvent: String?,
        page_title: String?,
        fromSource: String
    ) {
        // A new repository is created per call. The result lambda launches in viewModelScope,
        // which runs on the main dispatcher and drops the work once the view model is cleared.
        RalnoLinRepository().sendGift(
            targetId,
            giftId,
            giftPrice,
            scene_type,
            scene_id,
            pageFrom,
            recom_id,
            cupid,
            packageGift,
            liveId,
            referEvent,
            page_title
        ) { giftConsumeRecord, apiResult, throwable ->
            viewModelScope.launch {
                // The branches follow GiftSendCallback's slots. If a successful body has null
                // data, all three slots are null and none of the branches runs.
                if (giftConsumeRecord != null) {
                    if (!StringUtils.isEmpty(giftConsumeRecord.toast_content)) {
                        ToastUtil.show(giftConsumeRecord.toast_content)
                    }
                    EventBusManager.getEventBus().post(GiftConsumeEvent(targetId, giftConsumeRecord))
                    giftRecordEvent.postValue(giftConsumeRecord)
                    // MemberIdEvent for the same target is posted after both a successful send and
                    // an ordinary error, but not on a rose shortage.
                    EventBusManager.getEventBus().post(MemberIdEvent(targetId))
                    refreshEvent?.postValue("")
                } else if (apiResult != null) {
                    // Not enough roses: offer the purchase and resend this gift afterwards
                    if (apiResult.code == ApiResultCode.ERROR_CODE_50002.code) {
                        ToastUtil.showDuration("玫瑰不足", 5000)
                        ActionLogger.track(ActionLogger.ActionKey.OPEN_BLESSED_BAG.value)
                        SensorsReferTracker.trackRefer(SensorsReferTracker.ReferKey.OPEN_BLESSED_BAG.value)
                        // The path embeds the gift id; for example, gift 42 gives
                        // /v3/gifts/send/42. The map repeats the repository's send parameters,
                        // with gift_count fixed at 1 to match the single gift sent.
                        routeEvent.postValue(
                            OpenBuyRose(
                                "玫瑰不足",
                                "/v3/gifts/send/" + giftId.toString(),
                                mapOf(
                                    "cupid_id" to cupid,
                                    "scene_id" to scene_id,
                                    "scene_type" to scene_type,
                                    "gift_count" to 1,
                                    "target_id" to targetId,
                                    "package_gift" to packageGift,
                                    "live_id" to liveId,
                                    "recomId" to recom_id,
                                    "refer_event" to referEvent,
                                    "page_title" to page_title
                                )
                            )
                        )
                    } else {
                        // Any other business or HTTP error shows the server message for five
                        // seconds.
                        ToastUtil.showDuration(apiResult.error, 5_000)
                        EventBusManager.getEventBus().post(MemberIdEvent(targetId))
                    }
                } else if (throwable != null) {
                    // Reached only when the request itself failed, since GiftSendCallback fills
                    // the throwable slot only in onFailure.
                    ToastUtil.show(ApiResultHandler.getExceptionText(AppDelegate.getContext(), "请求错误", throwable))
                }
            }
        }
        // Tracking runs on every call, before the response and even when giftId is null and no
        // request is sent. Null arguments are recorded as the string "null" through toString().
        ActionTracker.tracker.track("/feature/gift/send") {
            put("gift_id", giftId.toString())
            put("target_id", targetId.toString())
            put("recom_id", recom_id.toString())
            put("live_id", liveId.toString())
            put("scene_id", scene_id.toString())
            put("page_from", pageFrom.toString())
            put("from_source", fromSource)
        }
    }
}
