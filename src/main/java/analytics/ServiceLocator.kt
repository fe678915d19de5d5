/*
 * Where analytics code finds its event sender.
 */
package analytics

object ServiceLocator {
    /** Sends built events to the analytics tracker (SensorsTracker), properties as given. */
    class Sender {
        fun send(event: EventBuilder) {
            zj.SensorsTracker.track(event.eventName, HashMap(event.properties))
        }
    }

    private val sender = Sender()

    @JvmStatic
    fun getEventSender(): Sender = sender
}
