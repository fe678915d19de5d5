/*
 * A dialog that leads the user to the rose product page, with close and confirm buttons that each
 * report a popup click labelled with the button text, plus one exposure event when it is created.
 * onCreate must inflate the binding before initListener runs, because the listeners read the
 * lateinit binding. Touching outside does not cancel the dialog.
 */
package com.daltavia.ui.pay.widget

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.pay.ProductRosesActivity
import databinding.WeekTaskPreConditionDialogBinding
import zj.SensorsTracker

class WeekTaskPreConditionDialog(context: Context?) : AlertDialog(context) {

    private lateinit var binding: WeekTaskPreConditionDialogBinding

    private fun initListener() {
        binding.closeButton.setOnClickListener { view ->
            if (isShowing) {
                dismiss()
                SensorsTracker.track(
                    "common_popup_click",
                    SensorsModel.build().common_popup_type("充值返玫瑰弹窗").common_popup_position("center").common_popup_button_content("关闭").title(SensorsTracker.getPageTitle())
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.confirmButton.setOnClickListener { view ->
            val intent = Intent(context, ProductRosesActivity::class.java)
            context.startActivity(intent)

            if (isShowing) {
                dismiss()
            }

            // Confirm is tracked on every tap, whether or not the dialog was still showing.
            SensorsTracker.track(
                "common_popup_click",
                SensorsModel.build().common_popup_type("充值返玫瑰弹窗").common_popup_position("center").common_popup_button_content("确定").title(SensorsTracker.getPageTitle())
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeekTaskPreConditionDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        initListener()
        SensorsTracker.track(
            "common_popup_expose",
            SensorsModel.build().common_popup_position("center").common_popup_type("充值返玫瑰弹窗").common_popup_expose_refer_event(SensorsTracker.getReferEvent()).title(SensorsTracker.getPageTitle())
        )
    }
}
