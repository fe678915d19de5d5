/*
 * Configuration the app's modules read at run time. The runtime part mirrors the app's own state
 * (such as whether it is in the foreground); config applies a change to it.
 */
package remoteconfig

object RemoteConfig {

    class AppState {
        @Volatile
        var isForeground = false
    }

    class Runtime {
        val appState = AppState()
    }

    val runtime = Runtime()

    @JvmStatic
    fun config(block: RemoteConfig.() -> Unit) {
        block()
    }
}
