/*
 * Handles the result of sending a single gift in the live video room. A successful response sets a
 * preference flag and passes the consume record to the caller. An error status goes to
 * ApiResultHandler together with a rebuilt description of the request. Every response and every
 * transport failure is reported as a click event with its outcome, and a received response is also
 * recorded by GiftEventRecorder.
 */
package live.contribution

import app.api.ApiResultHandler
import app.delegate.ActivityStateChecker
import app.gift.record.GiftEventRecorder
import zj.SensorsTracker
import com.obrovan.core.common.utils.AppContextHolder.appContext
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftSendCallback constructor(
    private val _gift: Gift,
    private val _target: V2Member,
    private val _sceneType: String,
    private val _roomId: String,
    private val _boxCategory: String,
    private val _recomId: String,
    private val _newSceneId: String,
    private val _newSceneType: String,
    private val _onSuccess: ((GiftConsumeRecord) -> Unit),
) : Callback<GiftConsumeRecord> {

    override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
        ApiResultHandler.showExceptionToast(
            appContext,
            "赠送失败",
            t
        )
        // On a transport failure the click is reported as unsuccessful, and no gift event is
        // recorded.
        reportSensorsClick("玫瑰_直播室底部", false, _target)
    }

    override fun onResponse(
        call: Call<GiftConsumeRecord>,
        response: Response<GiftConsumeRecord>
    ) {
        if (response.isSuccessful) {
            PreferenceUtils.saveBoolean(
                appContext,
                "single_rose_effect_stop", true
            )
            // The caller's callback runs only when the body is non-null.
            response.body()?.also { record ->
                _onSuccess.invoke(record)
            }
        } else {
            // Rebuilds the endpoint path and named parameters so the error handler can act on the
            // failed request. The count of 1 and the zeroed fields match what sendGift sends.
            val api = "/v3/gift/" + _gift.gift_id
            val params = hashMapOf(
                "target_id" to _target.id,
                "scene_type" to _sceneType,
                "scene_id" to _roomId,
                "count" to 1,
                "box_category" to _boxCategory,
                "package_gift" to 0,
                "package_gift_id" to 0,
                "boost_id" to 0,
                "recomId" to _recomId,
                "new_scene_id" to _newSceneId,
                "new_scene_type" to _newSceneType,
            )
            ApiResultHandler.handleResultWithAction(
                ActivityStateChecker.getTopActivity(),
                "click_send_single_rose%page_pk_live_video_room",
                appContext.getString(R.string.send_gift_failed),
                response,
                _roomId,
                api,
                params
            )
        }
        // Runs after the branch above, for both success and error statuses.
        reportSensorsClick("玫瑰_直播室底部", response.isSuccessful, _target)
        GiftEventRecorder.getInstance().record(appContext, _gift)
    }
}

/**
 * Tracks a click on the target member, recording its id, online state, the current page and
 * whether the send succeeded.
 */
private fun reportSensorsClick(elementContent: String, isSuccess: Boolean, target: V2Member) {
    SensorsTracker.track(
        "mutual_click_template", SensorsModel.build()
            .mutual_click_type("点击")
            .mutual_object_type("member")
            .mutual_click_refer_page(SensorsTracker.currentPage())
            .element_content(elementContent)
            .mutual_click_is_success(isSuccess)
            .mutual_object_ID(target.id)
            .mutual_object_status(target.onlineState),
    )
}
