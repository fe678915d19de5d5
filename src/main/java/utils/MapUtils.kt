/*
 * Request parameter maps for error reports (ApiResultHandler.requestWithoutRoom).
 */
package utils

object MapUtils {
    /** The parameters of a request sent without any: an empty map. */
    @JvmStatic
    fun defaultParams(): HashMap<String, Any?> = HashMap()
}
