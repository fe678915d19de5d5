/*
 * One reward of the weekly pay task (list_reward of GetReward): its category ("rose", "video_blind_date",
 * "friend_card") and amount, shown by WeekTaskRewardSuccessDialog.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

class WeekTaskReward : BaseModel() {
    var category: String? = null
    var amount: Int = 0
}
