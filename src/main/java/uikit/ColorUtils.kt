/*
 * Validates hex color strings and parses them into color ints. When parsing throws, it logs the
 * input and falls back to zero or to a given default.
 */
package uikit

import android.graphics.Color
import app.refresh.RefreshLogs
import util.StringUtils
import logger.Logger2

object ColorUtils {
    val TAG = "ColorUtils"
    /**
     * 标准化颜色
     *
     * @param colorStr #FFAABBCC  #AABBCC
     */
    fun normalizeColor(colorStr: String?): String? {
        if (!isValidHexColor(colorStr)) {
            return null
        }
        var result: String? = colorStr
        // Eight-digit input drops the first byte after the hash, so #FFAABBCC becomes #AABBCC;
        // six-digit input is returned unchanged.
        if (colorStr?.matches(Regex("^#[A-Fa-f0-9]{8}\$")) == true) {
            result ="#" + colorStr.substring(3)
        }
        return result
    }

    fun parseColorOrZero(colorStr: String?): Int {
        try {
            return Color.parseColor(colorStr)
        } catch (e: Exception) {
            Logger2.w(TAG, "parseColor :: colorStr: $colorStr")
        }
        return 0
    }

    fun parseColorOrDefault(colorStr: String?, defaultColor:Int, extraInfo:String? = null): Int {
        try {
            return Color.parseColor(colorStr)
        } catch (e: Exception) {
            RefreshLogs.getRefreshLogger().e(TAG, "${extraInfo} parseColor :: colorStr: $colorStr")
        }
        return defaultColor
    }

    fun isValidHexColor(colorStr: String?): Boolean {
        if (StringUtils.isEmpty(colorStr)) {
            return false
        }
        // Only a hash followed by exactly six or eight hex digits passes, so #ABC fails, and so
        // does AABBCC without the hash.
        return colorStr?.matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})\$")) == true
    }
}
