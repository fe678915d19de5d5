/*
 * Binding a relationship with a member, as a web page asks (web_binding_relation): the relation
 * page opens on the target member, with the room scene and room it was asked from.
 */
package com.daltavia.ui.message.activity

import android.content.Context
import android.net.Uri
import opener.OpenUtils
import webview2.H5Urls

object RelationshipActivity {
    @JvmStatic
    fun show(context: Context?, targetId: String?, scene: String?, roomId: String?) {
        if (targetId.isNullOrEmpty()) return
        OpenUtils.openWebView(context, H5Urls.getRelationUrl() + "target_id=" + Uri.encode(targetId) +
            "&scene=" + Uri.encode(scene.orEmpty()) + "&room_id=" + Uri.encode(roomId.orEmpty()))
    }
}
