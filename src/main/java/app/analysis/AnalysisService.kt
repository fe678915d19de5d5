/*
 * The analytics channel the live statistics hand their events to (an event params object or a
 * built EventBuilder), and the page shown now. Found through ServiceLocator; the analytics SDK
 * registers it, and with none registered the events are dropped.
 */
package app.analysis

interface AnalysisService {
    fun track(event: Any)

    fun currentPage(): Page?

    /** A page by its analytics id and name. */
    data class Page(val pageId: String?, val pageName: String?)
}
