/*
 * The application as callers outside a screen need it: its context, its name and the activity on
 * top.
 */
package com.obrovan.core.common.utils

import android.app.Activity
import android.content.Context
import app.delegate.AppDelegate

object AppUtil {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.get()

    @JvmStatic
    fun getAppName(): CharSequence = getContext().let { it.applicationInfo.loadLabel(it.packageManager) }

    @JvmStatic
    fun getCurrentActivity(): Activity? = AppDelegate.getCurrentContext()
}
