/*
 * Process-wide access to the Application the manifest names (held by AppDelegate), its name, the
 * resumed activity and the build/environment flags. Each accessor is offered under the several
 * names its callers use.
 */
package com.obrovan.core.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import app.delegate.AppDelegate
import buildinfo.BuildFlags
import me.daltavia.R

object AppContextHolder {

    /** "from" value the customer-service page is opened with. */
    private const val FROM = "android"

    @JvmStatic
    fun get(): Context = AppDelegate.getApplicationContext()

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun requireContext(): Context = get()

    @JvmStatic
    fun getAppContext(): Context = get()

    val context: Context
        @JvmName("contextValue") get() = get()

    val appContext: Context
        @JvmName("appContextValue") get() = get()

    val app: Application
        @JvmName("appValue") get() = get() as Application

    @JvmStatic
    fun getAppName(): String = get().getString(R.string.app_name)

    @JvmStatic
    fun appName(): String = getAppName()

    val appName: String
        @JvmName("appNameValue") get() = getAppName()

    /** Prefix shown before "ID", "红娘" and the like: the app's name. */
    @JvmStatic
    fun getPrefix(): String = getAppName()

    @JvmStatic
    fun getFrom(): String = FROM

    @JvmStatic
    fun currentActivity(): Activity? = AppDelegate.getCurrentContext()

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity()

    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun isDebug(): Boolean = BuildFlags.isDebug

    val isDebugMode: Boolean
        @JvmName("isDebugModeValue") get() = isDebug()

    /** The test environment is the debug build. */
    @JvmStatic
    fun isTestEnv(): Boolean = isDebug()

    val isTest: Boolean
        @JvmName("isTestValue") get() = isTestEnv()
}
