/*
 * A click opens the family-task H5 page through the "/webview" route with -1 as
 * webpage_title_type, and the clicked view is ignored.
 */
package com.galtenix.me

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import webview2.H5Urls
import router.Router

class MiYouLineItemsClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val url = H5Urls.getFamilyTaskUrl()
        Router.navigate("/webview", "page_url" to url, "webpage_title_type" to -1)
    }
}
