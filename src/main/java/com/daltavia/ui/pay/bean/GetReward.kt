/*
 * Reward claim result; status stays -1 and list_reward null until filled.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

class GetReward : BaseModel() {

    var status = -1
    var list_reward: WeekTaskReward? = null
}
