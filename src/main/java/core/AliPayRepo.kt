/*
 * What the effect code reads of the app: its context and the effect settings (debug logging,
 * effects on or off, decode tracking on or off, and the app's own effect resource source, which
 * none is set for until the app sets one).
 */
package core

import android.content.Context
import app.delegate.ActivityStateChecker

object AliPayRepo {

    class Settings {
        var isDebug: Boolean = false
        var isEffectEnabled: Boolean = true
        var isTrackingEnabled: Boolean = true
        var effectConfig: EffectConfig? = null
    }

    private val settings = Settings()

    @JvmStatic
    fun settings(): Settings = settings

    @JvmStatic
    fun context(): Context = ActivityStateChecker.getAppContext()
}
