/*
 * The love call's hang-up rules, shown when a member hangs up before the call's minimum time: a
 * member may only hang up once handUpDelay seconds of the call have passed.
 */
package com.daltavia.ui.live.love_video.view.dialog

import android.content.Context
import com.daltavia.ui.base.view.CustomTextHintDialog

class MelveRenCloseRulesDialog(context: Context, handUpDelay: Long) : CustomTextHintDialog(context) {
    init {
        setTitleText("挂断规则")
        setContentText("连麦满${handUpDelay}秒后才可以挂断哦")
        setPositiveText("我知道了")
        setNegativeText("")
    }
}
