/*
 * A dialog that shows an optional remote image with close and confirm buttons, and each button
 * reports a popup click event labelled with its own button text. The binding is created in
 * onCreate, so the image and listeners exist only after the dialog is first shown. Touching
 * outside does not cancel it. Confirm always calls FirstRechargeWeekTaskDialog.show with 4 and
 * null, even if the dialog had already been dismissed.
 */
package com.daltavia.ui.pay.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.utils.ImageLoader
import databinding.UnlockWeekTaskDialogBinding
import me.daltavia.R
import zj.SensorsTracker
import util.StringUtils

class UnlockWeekTaskDialog(context: Context?, var first_toast_image_url: String?) : AlertDialog(context) {

    private lateinit var binding: UnlockWeekTaskDialogBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockWeekTaskDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        // With a null or empty URL the image view keeps what the layout gives it; otherwise the
        // load uses unlock_week_task_placeholder as its placeholder.
        if (!StringUtils.isEmpty(first_toast_image_url)) {
            ImageLoader.getInstance().loadImage(context, binding.image, first_toast_image_url, R.drawable.unlock_week_task_placeholder)
        }

        binding.closeButton.setOnClickListener { view ->
            if (isShowing) {
                dismiss()
                SensorsTracker.track(
                    "common_popup_click",
                    SensorsModel.build().common_popup_type("7天解锁弹窗").common_popup_position("center").common_popup_button_content("关闭").title(SensorsTracker.getPageTitle())
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.confirmButton.setOnClickListener { view ->

            if (isShowing) {
                dismiss()
            }

            // Unlike close, the next dialog is opened and the click is tracked on every tap,
            // whether or not this dialog was still showing.
            FirstRechargeWeekTaskDialog.show(4, null)
            SensorsTracker.track(
                "common_popup_click",
                SensorsModel.build().common_popup_type("7天解锁弹窗").common_popup_position("center").common_popup_button_content("确定").title(SensorsTracker.getPageTitle())
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
