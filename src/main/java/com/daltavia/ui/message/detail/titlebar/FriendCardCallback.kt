/*
 * Handles the friend card dialog's buttons. The negative button opens the VIP center page with an
 * extra query parameter, and the positive button runs title-bar action 0.
 */
package com.daltavia.ui.message.detail.titlebar

import webview2.H5Urls
import android.content.Context
import app.route.JumpUtils
import com.daltavia.view.common.FriendCardDialog

class FriendCardCallback(
    private val context: Context,
    private val fragment: MessageTitleBarFragment
) : FriendCardDialog.Callback {

    override fun onNegativeBtnClick(dialog: FriendCardDialog) {
        val url = JumpUtils.appendQueryParam(H5Urls.getVipCenterUrl(), "is_new_halfVip", "3")
        // If appending the parameter yields null, no page opens.
        if (url != null) {
            JumpUtils.openDetailWebViewWithGift(context, url)
        }
    }

    override fun onPositiveBtnClick(dialog: FriendCardDialog) {
        fragment.onActionViewClicked(0)
    }
}
