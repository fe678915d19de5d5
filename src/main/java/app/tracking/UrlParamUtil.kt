/*
 * Appends one name=value query parameter to a URL string, picking ? or & depending on whether the
 * URL already contains ?.
 */
package app.tracking

import android.text.TextUtils

/**
 * UrlParamUtil.kt
 */
object UrlParamUtil {
    @JvmStatic
    fun appendParam(h5Url: String?, paramName: String, paramValue: String): String? {
        if (TextUtils.isEmpty(h5Url)) {
            return h5Url
        }
        // For example, a/b?x=1 with k and v gives a/b?x=1&k=v.
        return if (h5Url?.contains("?") == true) "$h5Url&$paramName=$paramValue" else "$h5Url?$paramName=$paramValue"
    }

    /** The same, under the name the room chat list adds its room parameters by. */
    @JvmStatic
    fun addParam(url: String?, paramName: String, paramValue: String): String? = appendParam(url, paramName, paramValue)
}
