/*
 * The process-level hooks an Application hands its lifecycle to. An implementation registers itself
 * with AppHookRegistry in install(); the Application then forwards attachBaseContext, onCreate,
 * onTrimMemory and onTerminate to every registered hook.
 */
package apphooks

import android.app.Application

interface ApplicationHooks {

    fun attachBaseContext(application: Application)

    fun onCreate()

    fun onTrimMemory(level: Int)

    fun onTerminate()

    /** Registers this hook object with [AppHookRegistry]. */
    fun install()
}
