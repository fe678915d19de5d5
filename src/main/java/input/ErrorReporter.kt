/*
 * Reports a fault of the chat input (a send without its sender, for one) to analytics.
 */
package input

import zj.SensorsTracker

object ErrorReporter {
    @JvmStatic
    fun report(where: String, what: String) {
        SensorsTracker.track("msg_input_error", mapOf("where" to where, "what" to what))
    }
}
