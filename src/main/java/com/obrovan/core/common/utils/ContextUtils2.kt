/*
 * The application context and the package name the app was installed under.
 */
package com.obrovan.core.common.utils

import android.content.Context

object ContextUtils2 {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.get()

    @JvmStatic
    fun getRealPackageName(): String = getContext().packageName
}
