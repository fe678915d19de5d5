/*
 * Shares content described by the share_data query parameter. The JSON is parsed into
 * ShareFriendsData and handed to a ShareBuilder of type OTHER, built on the application context. A
 * link without share_data does nothing.
 */
package app.schema

import android.net.Uri
import json.JsonUtils
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.share.ShareBuilder
import util.StringUtils
import com.daltavia.ui.share.bean.ShareFriendsData
import live.gift.scene.LoggerProvider

class ShareWechatHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val shareData = uri.getQueryParameter("share_data")
        LoggerProvider.get().i("ISchemaHandler", "ShareWechatHandler onHandle:: shareData = $shareData")
        if (shareData != null) {
            handleShareData(shareData)
        }

    }

    fun handleShareData(shareFriendsData: String?) {
        if (!StringUtils.isEmpty(shareFriendsData)) {
            // Parse and share failures are caught and printed. A malformed share_data therefore
            // shares nothing and throws nothing back to the caller.
            try {
                val data = JsonUtils.fromJson(shareFriendsData, ShareFriendsData::class.java)
                val shareBuilder = ShareBuilder(ActivityStateChecker.getAppContext())
                shareBuilder.setType(ShareBuilder.Type.OTHER)
                shareBuilder.setData(data)
                shareBuilder.share()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
