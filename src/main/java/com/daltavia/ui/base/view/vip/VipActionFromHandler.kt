/*
 * Handles a scheme URI by reading its action_from query parameter, which is null when absent. It
 * passes that value with the current top activity to JumpUtils.gotoBuyVip.
 */
package com.daltavia.ui.base.view.vip

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import scheme.SchemeHandler

class VipActionFromHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val action_from = uri.getQueryParameter("action_from")
        JumpUtils.gotoBuyVip(ActivityStateChecker.getTopActivity(), action_from)
    }
}
