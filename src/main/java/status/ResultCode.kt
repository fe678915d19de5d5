/*
 * Maps outcomes to integer codes: zero for success, negative values otherwise.
 */
package status

enum class ResultCode(val value: Int) {
    SUCCESS(0),
    UNKNOWN(-1),
    EXCEPTION(-2),
    TIMEOUT(-3),
    UNNECESSARY(-4),
}
