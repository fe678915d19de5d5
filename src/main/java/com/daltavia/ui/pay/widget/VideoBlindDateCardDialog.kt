/*
 * A daily benefit dialog that shows how many video cards the user gets and, when contentText is
 * tapped, asks the appeal service to claim type video_blind_date. A successful HTTP response picks
 * a toast from the body status and then dismisses the dialog. An unsuccessful response goes to
 * requestWithoutRoom with the card endpoint and category, and a network failure shows an exception
 * toast. Both callbacks return early if the dialog's context is no longer active, so nothing is
 * shown on a finished screen.
 */
package com.daltavia.ui.pay.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import app.api.ApiResultHandler
import com.obrovan.core.common.utils.AppContextHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.net.ApiResult
import com.daltavia.utils.PreferenceUtils
import ui.binding.CardItemBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil
import zj.SensorsTracker
import util.ContextUtils

class VideoBlindDateCardDialog(context: Context, val videoCardCounts: Int) : AlertDialog(context) {

    private lateinit var binding: CardItemBinding

    /**
     * The request runs asynchronously, and every tap on contentText enqueues a new one; the dialog
     * stays open until a successful response arrives.
     */
    private fun getVideoCard() {
        ApiResultHandler.getAppealService().getVipCard("video_blind_date").enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                if (!ContextUtils.isActive(this@VideoBlindDateCardDialog.context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(this@VideoBlindDateCardDialog.context, "请求失败:", t)
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (!ContextUtils.isActive(this@VideoBlindDateCardDialog.context)) {
                    return
                }
                if (response.isSuccessful()) {
                    val body = response.body()
                    // Status 0, 1 and 2 each map to one toast; any other status or a null body
                    // shows no toast but still dismisses.
                    if (body?.status == "0") {
                        ToastUtil.show("当日已经领取过")
                    } else if (body?.status == "1") {
                        ToastUtil.show("领取成功，可在会员中心查看")
                    } else if (body?.status == "2") {
                        ToastUtil.show("您还不是vip")
                    }
                    this@VideoBlindDateCardDialog.dismiss()
                } else {
                    // The map carries category video_blind_date, so the shared handler receives
                    // the same category the request used.
                    val map = mapOf("category" to "video_blind_date")
                    ApiResultHandler.requestWithoutRoom(this@VideoBlindDateCardDialog.context, response, "/v2/vips/get_card", map)
                }
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.time.setText(AppContextHolder.getAppName() + "会员每日福利")
        // For example, videoCardCounts 3 renders as 视频相亲卡 × 3 张.
        binding.name.setText("视频相亲卡 × " + videoCardCounts + " 张")
        // The flag is set as soon as the dialog is created, before the user claims anything.
        PreferenceUtils.putBoolean("show_get_video_card_dialog", true)

        binding.content.setOnClickListener { view ->
            getVideoCard()
            SensorsTracker.track(
                "common_popup_click",
                SensorsModel.build().common_popup_position("center").common_popup_type("视频相亲卡").common_popup_button_content("领取").title(SensorsTracker.getPageTitle())
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Exposure is reported at creation, using the refer event and page title that
        // SensorsTracker returns at that moment.
        SensorsTracker.track(
            "common_popup_expose",
            SensorsModel.build().common_popup_position("center").common_popup_type("视频相亲卡").common_popup_expose_refer_event(SensorsTracker.getReferEvent()).title(SensorsTracker.getPageTitle())
        )
    }
}
