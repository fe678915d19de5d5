/*
 * What a trusted web page learns about the app (getClientInfo): a copy of the signed-in member (the
 * bridge clears the copy's token, not the session's), the app's version, channel and api key, and the device values for
 * payments.
 */
package com.daltavia.ui.wallet.bean

import android.app.Activity
import channel.ChannelUtil
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.google.gson.Gson
import toolkit.AppUtils
import webview2.H5Urls

class ClientInfo(activity: Activity) {
    @JvmField val current_member: CurrentMember? = Gson().let { it.fromJson(it.toJson(ExtCurrentMember.mine(activity)), CurrentMember::class.java) }
    @JvmField val app_version: String = AppUtils.getVersionName(activity)
    @JvmField val channel_key: String = ChannelUtil.getChannel(activity)
    @JvmField val api_key: String = H5Urls.getApiKey()
    @JvmField var payParams: PayParams? = null

    class PayParams {
        @JvmField var device_id: String? = null
        @JvmField var blind_mobile: String? = null
        @JvmField var confused_mobile_list: List<String>? = null
    }
}
