/*
 * Sends each click that passes the no-double-click filter to the webview route with the family
 * task URL.
 */
package com.galtenix.me

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import webview2.H5Urls
import router.Router

// Opens the H5 page of the line item in the webview.
class VestMeLineItemsClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // The title type -1 is passed to the route as given.
        Router.navigate(
            "/webview", "page_url" to H5Urls.getFamilyTaskUrl(), "webpage_title_type" to -1
        )
    }
}
