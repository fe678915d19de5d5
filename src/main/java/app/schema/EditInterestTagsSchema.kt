/*
 * Handles "/schema/edit_interest_tags": opens the member's interest tags page (/me/user_tags).
 */
package app.schema

import android.net.Uri
import router.Router
import scheme.SchemeHandler

class EditInterestTagsSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        Router.build("/me/user_tags").navigate()
    }
}
