/*
 * Switch for the extra debug logging of the scoped view-model producers: on in debug builds only.
 */
package debug

import buildinfo.BuildFlags

class DebugFlags private constructor() {
    val isEnabled: Boolean
        get() = BuildFlags.isDebug

    companion object {
        @JvmStatic
        val instance: DebugFlags = DebugFlags()
    }
}
