/*
 * The way in to becoming a matchmaker (cupid): opens the matchmaker application page.
 */
package matchmaker

import android.content.Context
import router.Router
import webview2.H5Urls

class MatchmakerEntry private constructor() {

    fun openMatchmaker(context: Context?) {
        context ?: return
        Router.build("/webview").withParam("page_url", H5Urls.getApprovedCupidUrl()).navigate()
    }

    companion object {
        private val entry = MatchmakerEntry()

        @JvmStatic
        fun getInstance(): MatchmakerEntry = entry
    }
}
