/*
 * Handles "/schema/first_pay_dialog?action_from=<source>": shows the first-pay dialog on the top
 * activity, named for a live video room or for chat as PayModule.checkBuyRose names it.
 * Query name: action_from (where the offer was opened from; optional).
 */
package payschema

import android.net.Uri
import com.daltavia.ui.pay.PayModule
import livestate.LiveStateHolder
import scheme.SchemeHandler

class FirstPayDialogSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val nameType = if (LiveStateHolder.isLiveVideo()) "first_pay_v2" else "chat_first_pay_v2"
        PayModule.showFirstPayDialog(false, uri.getQueryParameter("action_from"), null, null, nameType, "schema", null)
    }
}
