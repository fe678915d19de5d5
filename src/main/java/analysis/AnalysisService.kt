/*
 * An analytics channel that takes events; implementations are found through ServiceLocator.
 */
package analysis

interface AnalysisService {
    fun report(event: Any?)

    /** The channel's current analytics session, whose id events may carry; none by default. */
    fun getSession(): Session? = null

    class Session(val id: String?)

    /** The analytics identity's distinct id (the one tracked events carry). */
    fun getDistinctId(): String = service.ServiceLocator.getIdentity().getDistinctId()

    /** Hands a built event (an EventBuilder or event params) to the channel. */
    fun trackEvent(event: Any?) = report(event)

    /** The same hand-over under the name most screens call. */
    fun track(event: Any?) = report(event)

    /** The page shown now, by the title the analytics tracker holds. */
    val currentPage: Page?
        get() = Page(zj.SensorsTracker.getCurrentTitle())

    class Page(val title: String?)
}
