/*
 * Screen sizes in pixels, and design-draft sizes (a 375-wide draft) scaled to this screen.
 */
package display

import android.annotation.SuppressLint
import android.content.res.Resources

object ScreenUtils {
    /** Width of the design draft the layouts are measured against. */
    const val designWidth = 375f

    @JvmStatic
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(): Int = screenHeight()

    /** [size] on the design draft, in pixels of this screen. */
    @JvmStatic
    fun scaleSize(size: Float): Float = size * screenWidth / designWidth

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun navBarHeight(): Int = systemDimen("navigation_bar_height")

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
