/*
 * On tap, opens the small-team join page in a transparent web view with "?half=1" appended to its
 * URL, records a click label on the dialog, and then dismisses the dialog.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import webview2.H5Urls

class SyriVelJoinClickListener
(
    private val dialog: LiveMemberDetailDialog,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        TransparentWebViewActivity.start(dialog.context, H5Urls.getSyriVelJoinUrl() + "?half=1")
        dialog.mutualClickTemplate("加小队领玫瑰")
        dialog.dismiss()
    }
}
