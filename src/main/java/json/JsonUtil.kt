/*
 * The shared Gson of the app, built once by app.sign.JsonUtil with its date format and registered
 * type adapters, for callers that serialize through getInstance().
 */
package json

import com.google.gson.Gson

object JsonUtil {
    @Volatile
    private var cached: Gson? = null

    private val gson: Gson
        get() = cached ?: app.sign.JsonUtil.buildGson(dateFormat = "yyyy-MM-dd HH:mm:ss").also { cached = it }

    /** Drops the built Gson (a live room closing releases it); the next use builds it again. */
    @JvmStatic
    fun clearCache() {
        cached = null
    }

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    @JvmName("sharedGson")
    fun getGson(): Gson = gson
}
