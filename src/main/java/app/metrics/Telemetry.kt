/*
 * Two telemetry record kinds share one sealed base, and every instance records its creation time
 * in milliseconds.
 */
package app.metrics

sealed class Telemetry {
    /**
     * timestamp is declared in the base body rather than in the data class constructors, so
     * equals, hashCode, copy and toString leave it out.
     */
    val timestamp = System.currentTimeMillis()

    data class Metric(
        var eventName: String,
        var name: String,
        var tags: Map<String, String>,
        var fields: Map<String, Any>,
        var value: Number
    ) : Telemetry()

    data class Event(
        val name: String,
        val tags: Map<String, String>,
        val fields: Map<String, Any>
    ) : Telemetry()
}
