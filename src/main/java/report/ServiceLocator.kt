/*
 * Where SDK data records are submitted: each goes to the action tracker as a "/sdk/data" event.
 */
package report

import model.SdkDataRecord
import tracker.ActionTracker

class ServiceLocator private constructor() {
    fun submit(record: SdkDataRecord) {
        ActionTracker.get().track(
            "/sdk/data",
            mapOf(
                "schema" to record.schema,
                "message_state" to record.messageState,
                "timestamp" to record.timestamp,
                "message" to record.message
            )
        )
    }

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
