package app.schema

import android.net.Uri
import scheme.SchemeHandler
import scheme.SchemeRouter

/**
 * VIVO 协议处理器
 * 交给 SchemeRouter 处理，附带 "vivo"
 */
class VivoHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        SchemeRouter.route(uri, "vivo")
    }
}
