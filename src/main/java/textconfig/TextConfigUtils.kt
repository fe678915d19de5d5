/*
 * Texts of the navigation that the server's skin configuration may replace: the text stored under
 * the key, else the default.
 */
package textconfig

import com.daltavia.utils.PreferenceUtils

object TextConfigUtils {
    @JvmStatic
    fun getNaviText(defaultText: String, key: String): String =
        PreferenceUtils.getString(null, key)?.takeIf { it.isNotEmpty() } ?: defaultText
}
