/*
 * Provides a switch that is on exactly when AppContextHolder.isDebug() returns true. The value is
 * evaluated once, at first read, and then cached.
 */
package app.abtest2

import com.obrovan.core.common.utils.AppContextHolder

object AbTestSwitch {

    @JvmField
    val enabled: Lazy<Boolean> = lazy {
        computeEnabled()
    }

    private fun computeEnabled(): Boolean {
        return AppContextHolder.isDebug()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return readEnabled()
    }

    private fun readEnabled(): Boolean = enabled.value
}
