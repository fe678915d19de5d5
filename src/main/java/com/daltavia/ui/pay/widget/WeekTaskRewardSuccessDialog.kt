/*
 * A dialog that confirms a week task reward. onCreate inflates the binding, then fills the image
 * and amount text from data and wires the close button. Touching outside does not cancel it, so
 * the close button is the dialog's own way out.
 */
package com.daltavia.ui.pay.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.pay.bean.WeekTaskReward
import databinding.WeekTaskRewardSuccessDialogBinding
import me.daltavia.R

class WeekTaskRewardSuccessDialog(context: Context?, var data: WeekTaskReward?) : AlertDialog(context) {

    private lateinit var binding: WeekTaskRewardSuccessDialogBinding

    private fun fillRewardSuccessData() {
        val data = this.data
        // With null data the amount text keeps the layout's value, but the close button below is
        // still wired.
        if (data != null) {
            var rewardText = ""
            // Text is built only for a positive amount and a known category; for example, category
            // rose with amount 5 gives 玫瑰花x5. Any other category or amount leaves rewardText empty, which
            // clears the text and keeps the layout's image.
            if ((this.data?.amount ?: 0) > 0) {
                when (this.data?.category) {
                    "video_blind_date" -> {
                        rewardText = "相亲卡x" + this.data?.amount
                        binding.image.setImageResource(R.drawable.week_task_success_video_card)
                    }
                    "rose" -> {
                        rewardText = "玫瑰花x" + this.data?.amount
                        binding.image.setImageResource(R.drawable.week_task_success_rose)
                    }
                    "friend_card" -> {
                        rewardText = "好友卡x" + this.data?.amount
                        binding.image.setImageResource(R.drawable.week_task_success_friend_card)
                    }
                }
            }
            binding.amountText.setText(rewardText)
        }
        binding.closeButton.setOnClickListener { view ->
            if (isShowing) {
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeekTaskRewardSuccessDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        fillRewardSuccessData()
    }
}
