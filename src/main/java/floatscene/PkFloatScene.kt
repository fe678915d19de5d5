/*
 * Screens that ask FloatWindowChecker whether a PK-room float is in their way.
 */
package floatscene

enum class PkFloatScene {
    /** Starting a 1v1 love call. */
    LIVE_LOVE
}
