/*
 * Sets a fragment's window look (see ThemeState) and restores it when the fragment starts again.
 */
package uitheme

import androidx.fragment.app.Fragment

interface ThemeHost {
    var state: ThemeState
    fun attach(fragment: Fragment, rootTheme: ThemeState)
    fun restoreState()
    fun setLightNavbar(enable: Boolean)
    fun setLightStatus(enable: Boolean)
    fun setNavbarColor(color: Int)
    fun setStatusColor(color: Int)
    fun setTranslucentNavbar(enable: Boolean)
    fun setTranslucentStatus(enable: Boolean)
    fun setImmersive(enable: Boolean)
    fun setLayoutNoLimit(enable: Boolean)
}
