/*
 * The statistics service that web pages report events to (onEvent); ServiceLocator hands out the
 * registered one, and without one the events are skipped.
 */
package stat

interface StatService {
    fun onEvent(eventId: String?)
}
