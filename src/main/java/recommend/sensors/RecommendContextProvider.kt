/*
 * Service contract that turns an event builder into a recommend context string.
 */
package recommend.sensors

import event.EventBuilder
import service.Service2

interface RecommendContextProvider : Service2 {

    fun getRecommendContext(eventBuilder: EventBuilder?): String?
}
