/*
 * Holds a mutable debug flag; clearSession only delegates to AbTestUtil.onLogin.
 */
package app.abtest

import app.abtest2.AbTestUtil

object SdkDebug {

    private val tag = SdkDebug::class.java.simpleName


    data class Config(var debug: Boolean = false)

    var config = Config()

    fun clearSession() {
        AbTestUtil.onLogin()
    }
}
