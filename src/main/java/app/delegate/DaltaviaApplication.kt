/*
 * The Application the manifest names. It installs AppDelegate, which registers itself with
 * AppHookRegistry, and forwards the process lifecycle to every registered hook.
 */
package app.delegate

import android.app.Application
import android.content.Context
import apphooks.AppHookRegistry
import org.koin.core.context.stopKoin

class DaltaviaApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppDelegate.install()
        AppHookRegistry.getHooks().forEach { it.attachBaseContext(this) }
    }

    override fun onCreate() {
        super.onCreate()
        AppHookRegistry.getHooks().forEach { it.onCreate() }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppHookRegistry.getHooks().forEach { it.onTrimMemory(level) }
    }

    /**
     * Only emulated process environments call this. The emulated process ends here, and so does
     * the Koin context that onCreate started, so the next start finds none.
     */
    override fun onTerminate() {
        AppHookRegistry.getHooks().forEach { it.onTerminate() }
        stopKoin()
        super.onTerminate()
    }
}
