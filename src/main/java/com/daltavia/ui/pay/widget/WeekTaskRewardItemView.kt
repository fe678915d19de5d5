/*
 * A single reward cell for the week task list; its binding is inflated into this LinearLayout at
 * construction. Callers set the day label, then a status that chooses the backgrounds, text
 * colour, icon and amount text together. Status 0 and 3 show the reward with an icon picked by
 * reward type and a plus-prefixed amount, and they differ only in their background drawables.
 * Status 1 and 2 switch to grey with a fixed label and icon.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.view.LayoutInflater
import databinding.WeekTaskRewardItemViewBinding
import me.daltavia.R

class WeekTaskRewardItemView(context: Context) : LinearLayout(context) {

    private val binding: WeekTaskRewardItemViewBinding = WeekTaskRewardItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only friend_card, rose and video_blind_date have icons; any other type or null leaves the
     * current image unchanged.
     */
    private fun setRewardIcon(rewardType: String?) {
        when (rewardType) {
            "friend_card" -> binding.iconImage.setImageResource(R.drawable.week_task_reward_friend_card)
            "rose" -> binding.iconImage.setImageResource(R.drawable.week_task_reward_rose)
            "video_blind_date" -> binding.iconImage.setImageResource(R.drawable.week_task_reward_video_card)
        }
    }

    fun setDayText(text: String?) {
        binding.dayText.setText(text)
    }

    // status 1: already received, status 2: expired
    fun setReardItemStatus(status: Int, amount: Int?, rewardType: String?) {
        // A status outside 0 to 3 changes nothing and leaves the previous look in place.
        when (status) {
            0 -> {
                binding.dayText.setBackgroundResource(R.drawable.week_task_day_bg)
                binding.backgroundView.setBackgroundResource(R.drawable.week_task_item_bg)
                binding.amountText.setTextColor(Color.parseColor("#FF6800"))
                binding.amountText.setTypeface(Typeface.DEFAULT_BOLD)
                setRewardIcon(rewardType)
                // A null or non-positive amount leaves the amount text as it was; for example,
                // amount 20 shows +20, while 0 or null sets nothing.
                if ((amount ?: 0) > 0) {
                    binding.amountText.setText("+" + amount)
                }
            }
            1 -> {
                binding.dayText.setBackgroundResource(R.drawable.week_task_day_bg_gray)
                binding.backgroundView.setBackgroundResource(R.drawable.week_task_item_bg_gray)
                binding.amountText.setTextColor(Color.parseColor("#989898"))
                binding.amountText.setText("已领取")
                binding.iconImage.setImageResource(R.drawable.week_task_reward_received)
            }
            2 -> {
                binding.dayText.setBackgroundResource(R.drawable.week_task_day_bg_gray)
                binding.backgroundView.setBackgroundResource(R.drawable.week_task_item_bg_gray)
                binding.amountText.setTextColor(Color.parseColor("#989898"))
                binding.amountText.setText("已过期")
                binding.iconImage.setImageResource(R.drawable.week_task_reward_expired)
            }
            // Status 3 uses the _alt backgrounds but otherwise matches status 0, including the
            // amount rule.
            3 -> {
                binding.dayText.setBackgroundResource(R.drawable.week_task_day_bg_alt)
                binding.backgroundView.setBackgroundResource(R.drawable.week_task_item_bg_alt)
                binding.amountText.setTextColor(Color.parseColor("#FF6800"))
                binding.amountText.setTypeface(Typeface.DEFAULT_BOLD)
                setRewardIcon(rewardType)
                if ((amount ?: 0) > 0) {
                    binding.amountText.setText("+" + amount)
                }
            }
        }
    }
}
