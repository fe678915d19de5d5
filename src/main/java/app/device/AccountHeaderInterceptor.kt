/*
 * The request step before ApiHeaderInterceptor: puts on the headers that the signature covers -
 * the member's token (Authorization: the authenticator's, else the login token), the app key, the build's version code
 * (Codetag), the device id, a fresh nonce (unless the account config turns it off), the time in
 * seconds and the distribution channel. A signed-out request carries no Authorization.
 */
package app.device

import account.AccountHelper
import app.network.NetworkService
import app.network3.NetworkManager
import channel.ChannelUtil
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import network.RequestInterceptor
import okhttp3.Request
import okhttp3.Response
import webview2.H5Urls
import java.util.UUID

class AccountHeaderInterceptor : RequestInterceptor {

    override fun onRequest(request: Request): Request {
        val context = AppContextHolder.get()
        val builder = request.newBuilder()
        // A request the authenticator retries already carries its refreshed token.
        if (request.header("Authorization") == null) {
            val token = NetworkManager.instance.tokenAuthenticator.getToken().ifEmpty { AccountHelper.accountToken }
            if (token.isNotEmpty()) builder.header("Authorization", token)
        }
        builder.header("Apikey", H5Urls.getApiKey())
        builder.header("Codetag", versionCode(context))
        builder.header("DeviceId", DeviceUtil.getDeviceId(context))
        if (!NetworkService.config.accountConfig.user.isNonceDisabled) {
            builder.header("Noncestr", UUID.randomUUID().toString().replace("-", ""))
        }
        builder.header("Timestamp", (System.currentTimeMillis() / 1000).toString())
        builder.header("CHANNEL", ChannelUtil.getChannel(context))
        return builder.build()
    }

    override fun onResponse(response: Response): Response = response

    private fun versionCode(context: android.content.Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString() }.getOrDefault("")
}
