/*
 * The share sheet of a web page (web_showSharePage): one row per share target the page named in
 * web_shareConfig; WeChat friends ("wx") and moments ("wx_circle") share the page's address and
 * title through ShareHelper, other targets are not offered.
 */
package com.daltavia.ui.share

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.daltavia.ui.share.bean.ShareFriendsData
import com.daltavia.ui.webview.view.CustomWebView
import share.ShareHelper

class ShareMomentDialog(private val activity: Activity?, private val webView: CustomWebView?, config: List<String>?) {

    private val targets = config.orEmpty().filter { it in NAMES }

    fun show() {
        val host = activity ?: return
        if (targets.isEmpty() || host.isFinishing) return
        AlertDialog.Builder(host)
            .setItems(targets.map { NAMES.getValue(it) }.toTypedArray()) { _, which -> share(host, targets[which]) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun share(host: Activity, target: String) {
        val data = ShareFriendsData()
        data.share_type = ShareFriendsData.ShareType.WEBPAGE
        data.share_scene = if (target == "wx_circle") ShareFriendsData.ShareScene.TIMELINE else ShareFriendsData.ShareScene.SESSION
        data.webpage_url = webView?.currentUrl()
        data.title = webView?.getTitle()
        ShareHelper(host).apply { setShareSource(ShareHelper.ShareSource.OTHER) }.share(data)
    }

    companion object {
        private val NAMES = linkedMapOf("wx" to "微信好友", "wx_circle" to "朋友圈")
    }
}
