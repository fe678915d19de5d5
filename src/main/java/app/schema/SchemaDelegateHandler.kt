package app.schema

import android.net.Uri
import app.dispatch.SchemeHandler
import app.dispatch.SchemeRouter

/**
 * 统一协议委托处理器
 * 将协议处理委托给 SchemeRouter
 */
class SchemaDelegateHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        SchemeRouter.route(uri)
    }
}
