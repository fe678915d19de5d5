/*
 * App-level actions web pages ask for: downloadApk opens the app's page in the app market to get
 * the current version; bindWeChat asks WeChat to
 * authorize the account, with the page's content as the request's state.
 */
package com.daltavia.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.mm.opensdk.modelmsg.SendAuth
import toolkit.WxApiFactory

object AppHelper {
    @JvmStatic
    fun downloadApk(context: Context?) {
        context ?: return
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        try {
            context.startActivity(market)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun bindWeChat(context: Context?, content: String?) {
        context ?: return
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = content
        WxApiFactory.getApi(context).sendReq(req)
    }
}
