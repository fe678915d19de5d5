/*
 * Handles "/schema/half_pay?action_from=<source>": opens the half-screen rose recharge panel
 * (/pay/buy_rose, PayRoseProductActivity); /schema/product_roses opens the full page instead.
 * Query name: action_from (where the recharge was opened from; optional).
 */
package app.schema

import android.net.Uri
import router.Router
import scheme.SchemeHandler

class HalfPaySchema : SchemeHandler {
    override fun handle(uri: Uri) {
        Router.build("/pay/buy_rose").withParam("action_from", uri.getQueryParameter("action_from")).navigate()
    }
}
