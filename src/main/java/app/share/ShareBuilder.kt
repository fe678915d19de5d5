/*
 * Collects what a share carries: its kind (a web page, a picture, or OTHER for shares the server describes in
 * full) and the share data, and hands the data to WeChat (ShareHelper). The deep link /schema/share_wx builds
 * one from the link's share_data.
 */
package app.share

import android.content.Context
import com.daltavia.ui.share.bean.ShareFriendsData
import share.ShareHelper

class ShareBuilder(val context: Context) {
    enum class Type { WEB, IMAGE, OTHER }

    var type: Type = Type.OTHER
        private set
    var data: ShareFriendsData? = null
        private set

    fun setType(type: Type): ShareBuilder = apply { this.type = type }

    fun setData(data: ShareFriendsData?): ShareBuilder = apply { this.data = data }

    fun share(): Boolean = ShareHelper(context).share(data)
}
