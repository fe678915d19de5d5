/*
 * Where a FlowCountdown is: counting (each second's tick) or run out.
 */
package countdown

enum class CountdownStatus {
    ACTIVE,
    FINISHED,
}
