/*
 * Opens the card game's H5 page through the transparent web view route, with the dialog's target
 * member id added as a parameter, and records a click label without closing the dialog.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.live.video.bean.CardGame
import router.Router
import url.UrlUtils
import java.util.HashMap

class CardGameClickListener
(
    private val dialog: LiveMemberDetailDialog,
    private val cardGame: CardGame,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val params: MutableMap<String, String> = HashMap()
        // A null target id becomes an empty "member_id" value, so the parameter is still sent.
        params["member_id"] = dialog.mTargetId ?: ""
        val url: String = UrlUtils.addParams(cardGame.h5_direct, params)
        Router.build("/webview/transparent")
            .withString("url", url)
            .navigate()
        dialog.mutualClickTemplate("抽卡闯关")
    }
}
