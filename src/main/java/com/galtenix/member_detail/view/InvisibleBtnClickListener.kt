/*
 * A click passes a callback to InvisibleHelper that receives the current invisibility status. If
 * the status is invisible, the callback shows a confirmation dialog whose buttons are handled by
 * InvisibleDialogListener. Otherwise, it opens a transparent web view and reports an unconfirmed
 * click.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member
import app.visibility.InvisibleHelper
import app.route.JumpUtils
import zj.SensorsTracker

/**
 * 隐身按钮点击监听
 *
 */
internal class InvisibleBtnClickListener(
    private val vestView: QianYuMemberDetailBaseInfoVestView,
    private val member: V2Member?
) : NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        // The click is tracked at the end of this method whichever branch the callback takes,
        // without waiting on the callback.
        InvisibleHelper.fetchInvisibleStatus(
            vestView.context
        ) { isInvisible ->
            if (isInvisible) {
                CustomTextHintDialog(vestView.context)
                    .setTitleText("确定要对他使用隐身功能吗？")
                    .setOnClickListener(InvisibleDialogListener(vestView, member)).show()
            } else {
                // Uses the same label check as InvisibleDialogListener and always reports false
                // here, since nothing was confirmed.
                JumpUtils.openTransparentWebView(vestView.context)
                //追踪用户隐身点击
                if (vestView.view?.let { vestView.getTextInvisible(it) }?.getText() == vestView.INVISIBLE_TEXT) { // 隐身
                    vestView.sendInvibleClikEvent(false, vestView.INVISIBLE_TEXT)
                } else { // 非隐身
                    vestView.sendInvibleClikEvent(false, vestView.NOT_INVISIBLE_TEXT)
                }
            }
        }
        //追踪单点隐身点击事件
        SensorsTracker.trackEvent("单点隐身")
    }
}
