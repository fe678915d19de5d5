/*
 * Whether today's reward was received, plus a count, defaulting to false and 0.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

class IsTodayReceivedReward : BaseModel() {

    var isReceived = false
    var count = 0
}
