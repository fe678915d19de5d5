/*
 * State of the CDN stream that datasource.cdn plays: idle, reset, or active on one url (loading,
 * first frame shown, failed, with the list of speaking seats the stream reports).
 */
package ktv

sealed class JsonUtil {
    object Idle : JsonUtil()

    class Reset : JsonUtil()

    data class Active(
        val url: String,
        val loading: Boolean = false,
        val isError: Boolean = false,
        val timeout: Boolean = false,
        val speaking: ArrayList<Int> = ArrayList()
    ) : JsonUtil()
}
