/*
 * The live-link pages: the entrance page (start a match, the link rules) on the app's H5 host.
 */
package linkstate

import webview2.H5Urls

object LiveLinkUrls {
    /** Guess: no file names the page's path; it sits beside the other room pages (H5Urls). */
    fun getEntranceUrl(): String = H5Urls.getBaseUrl() + H5Urls.PATH_PREFIX + "/social/view/live-link/index.html"
}
