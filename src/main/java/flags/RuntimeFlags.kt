/*
 * Switches set while the app runs: the debug tool window and the activity overlay are off unless
 * turned on.
 */
package flags

object RuntimeFlags {

    @JvmStatic
    @Volatile
    var debugToolEnabled = false

    @Volatile
    private var overlayEnabled = false

    @JvmStatic
    fun isOverlayEnabled(): Boolean = overlayEnabled

    @JvmStatic
    fun setOverlayEnabled(enabled: Boolean) {
        overlayEnabled = enabled
    }
}
