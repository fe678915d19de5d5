/*
 * Handles "/schema/video_sku_pay?action_from=<source>&target_id=<member>&live_id=<live>" (a live room
 * banner's link): shows the SKU pay dialog (FirstPayBDialog's chat_sku offer) on the top activity,
 * as PayModule.showFirstPayBDialog shows it after a declined first-pay offer. The query names are
 * the dialog's arguments; each is optional.
 */
package payschema

import android.net.Uri
import com.daltavia.ui.pay.PayModule
import scheme.SchemeHandler

class VideoSkuPaySchema : SchemeHandler {
    override fun handle(uri: Uri) {
        PayModule.showFirstPayBDialog(
            uri.getQueryParameter("action_from"),
            uri.getQueryParameter("target_id"),
            uri.getQueryParameter("live_id"),
            "schema",
            "schema",
            null
        )
    }
}
