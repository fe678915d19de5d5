/*
 * Shares a ShareFriendsData to WeChat through the WeChat open SDK: a web page link, a picture or a
 * mini program card, to a chat or to the moments timeline. The share source names where the share
 * started (for the answer's tracking).
 */
package share

import android.content.Context
import android.graphics.Bitmap
import com.daltavia.ui.share.bean.ShareFriendsData
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import toolkit.WxApiFactory
import java.io.ByteArrayOutputStream

class ShareHelper(private val context: Context) {

    enum class ShareSource { OTHER }

    var shareSource: ShareSource = ShareSource.OTHER
        private set

    fun setShareSource(source: ShareSource) {
        shareSource = source
    }

    /** Sends the share request to WeChat; false when there is nothing to share or WeChat refuses it. */
    fun share(data: ShareFriendsData?): Boolean {
        data ?: return false
        val bitmap = data.image_bitmap
        val media: WXMediaMessage.IMediaObject = when {
            data.share_type == ShareFriendsData.ShareType.IMG && bitmap != null -> WXImageObject(bitmap)
            data.share_type == ShareFriendsData.ShareType.MINI_PROGRAM -> WXMiniProgramObject().apply {
                webpageUrl = data.webpage_url
                path = data.mini_program_path
            }
            !data.webpage_url.isNullOrEmpty() -> WXWebpageObject(data.webpage_url)
            !data.title.isNullOrEmpty() -> WXTextObject(data.title)
            else -> return false
        }
        val message = WXMediaMessage(media).apply {
            title = data.title
            description = data.description
            if (bitmap != null && media !is WXImageObject) thumbData = thumb(bitmap)
        }
        val request = SendMessageToWX.Req().apply {
            transaction = "share_" + System.currentTimeMillis()
            this.message = message
            scene = if (data.share_scene == ShareFriendsData.ShareScene.TIMELINE) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        }
        return WxApiFactory.getApi(context).sendReq(request)
    }

    private fun thumb(bitmap: Bitmap): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.height / maxOf(1, bitmap.width), true)
        return ByteArrayOutputStream().use { out ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.toByteArray()
        }
    }
}
