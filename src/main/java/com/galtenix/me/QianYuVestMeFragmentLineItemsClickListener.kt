/*
 * Handles a view click by opening the "/webview" route, passing H5Urls.getFamilyTaskUrl() as
 * page_url.
 */
package com.galtenix.me

import webview2.H5Urls
import router.Router
import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class QianYuVestMeFragmentLineItemsClickListener : NoDoubleClickListener() {

    public override fun onNoDoubleClick(v: View) {
        // The clicked view is not read, so every click opens the same page.
        Router.open(
            "/webview",
            "page_url" to H5Urls.getFamilyTaskUrl(),
            "webpage_title_type" to -0x1
        )
    }
}
