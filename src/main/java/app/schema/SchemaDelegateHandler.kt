/*
 * Reads no parameters itself, so any checks on the link happen inside SchemeRouter.
 */
package app.schema

import android.net.Uri
import scheme.SchemeHandler
import scheme.SchemeRouter

/**
 * 统一协议委托处理器
 * 将协议处理委托给 SchemeRouter
 */
class SchemaDelegateHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        SchemeRouter.route(uri)
    }
}
