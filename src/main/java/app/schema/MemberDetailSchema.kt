/*
 * Handles "/schema/member_detail?id=<member id>": opens the member detail page (/member/detail)
 * of that member; a link without an id opens nothing.
 */
package app.schema

import android.net.Uri
import router.Router
import scheme.SchemeHandler

open class MemberDetailSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val id = uri.getQueryParameter("id")
        if (id.isNullOrEmpty()) return
        Router.build("/member/detail").withParam("target_id", id).withParam("is_half", isHalf()).navigate()
    }

    protected open fun isHalf(): Boolean = false
}
