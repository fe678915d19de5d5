/*
 * Screens that ask FloatWindowChecker whether a live-room float view is in their way.
 */
package floatscene

enum class FloatViewScene {
    /** Starting a 1v1 love call. */
    LIVE_LOVE
}
