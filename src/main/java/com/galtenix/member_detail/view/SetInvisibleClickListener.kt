/*
 * On click, fetches the invisibility status through InvisibleHelper and branches in its callback:
 * when it is true, a confirmation dialog wired to VestInvisibleDialogListener is shown; otherwise a
 * transparent web view opens and a declined click is logged with the label's current text.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member
import app.route.JumpUtils
import app.visibility.InvisibleHelper
import zj.SensorsTracker

class SetInvisibleClickListener(private val view: VestMemberDetailBaseInfoView, private val member: V2Member?) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        InvisibleHelper.fetchInvisibleStatus(view.context) {
            if (it) {
                CustomTextHintDialog(view.context).setTitleText("确定要对他使用隐身功能吗？").setOnClickListener(VestInvisibleDialogListener(view, member)).show()
            } else {
                JumpUtils.openTransparentWebView(view.context)
                if (view.view?.let { rootView -> with(view) { rootView.textInvisible } }?.text == view.INVISIBLE_TEXT) {
                    view.sendInvibleClikEvent(false, view.INVISIBLE_TEXT)
                } else {
                    view.sendInvibleClikEvent(false, view.NOT_INVISIBLE_TEXT)
                }
            }
        }
        // Tracked on every accepted click outside the callback, so it does not depend on the
        // fetched status.
        SensorsTracker.trackEvent("单点隐身")
    }
}
