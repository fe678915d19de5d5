/*
 * On a tap, debounced to 1000 ms, asks InvisibleHelper whether invisibility may be offered. If so,
 * it opens a confirm dialog wired to InvisibleDialogCallback. Otherwise it opens a transparent web
 * view and logs a false click with the current label.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member
import app.route.JumpUtils
import app.visibility.InvisibleHelper
import zj.SensorsTracker

class InvisibleClickListener(private val view: MiYouMemberDetailBaseInfoVestView, private val member: V2Member?) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        InvisibleHelper.fetchInvisibleStatus(view.context) { show: Boolean ->
            if (show) {
                CustomTextHintDialog(view.context).setTitleText("确定要对他使用隐身功能吗？")
                    .setOnClickListener(InvisibleDialogCallback(view,member)).show()
            } else {
                JumpUtils.openTransparentWebView(view.context)
                val content = view.view?.let { with(view) { it.textInvisible } }
                // A null view or null label counts as not matching, so NOT_INVISIBLE_TEXT is
                // reported.
                if( content?.text == view.INVISIBLE_TEXT){
                    view.sendInvibleClikEvent(false,view.INVISIBLE_TEXT)
                }else{
                    view?.sendInvibleClikEvent(false,view.NOT_INVISIBLE_TEXT)
                }
            }
        }
        // This runs on every tap, no matter which branch the status callback takes.
        SensorsTracker.trackClick(
            "单点隐身"
        )
    }
}
