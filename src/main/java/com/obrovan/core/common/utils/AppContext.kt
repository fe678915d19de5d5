/*
 * The application context under the name the moment reporter uses (AppContextHolder).
 */
package com.obrovan.core.common.utils

import android.content.Context

object AppContext {
    @JvmStatic
    fun get(): Context = AppContextHolder.get()
}
