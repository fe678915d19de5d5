/*
 * Raising a relationship to the next category, as a web page asks (web_upgrade): the relation
 * page opens on the target member with the category to reach, the room type and the room.
 */
package com.daltavia.ui.message.activity

import android.content.Context
import android.net.Uri
import opener.OpenUtils
import webview2.H5Urls

object RelationshipEscalationActivity {
    @JvmStatic
    fun start(context: Context?, targetId: String?, category: Int?, roomType: String?, roomId: String?) {
        if (targetId.isNullOrEmpty()) return
        OpenUtils.openWebView(context, H5Urls.getRelationUrl() + "target_id=" + Uri.encode(targetId) +
            "&category=" + (category ?: 0) + "&room_type=" + Uri.encode(roomType.orEmpty()) +
            "&room_id=" + Uri.encode(roomId.orEmpty()) + "&action=upgrade")
    }
}
