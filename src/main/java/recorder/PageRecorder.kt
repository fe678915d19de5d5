/*
 * Remembers which page the user is on: pages record themselves when they come to the front.
 */
package recorder

object PageRecorder {

    /** Simple class name of the page that recorded itself last, or null before any did. */
    var currentPage: String? = null
        private set

    fun record(page: Any) {
        currentPage = page.javaClass.simpleName
    }
}
