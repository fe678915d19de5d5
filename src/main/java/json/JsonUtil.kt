/*
 * The shared Gson of the app, built once by app.sign.JsonUtil with its date format and registered
 * type adapters, for callers that serialize through getInstance().
 */
package json

import com.google.gson.Gson

object JsonUtil {
    private val gson: Gson by lazy { app.sign.JsonUtil.buildGson(dateFormat = "yyyy-MM-dd HH:mm:ss") }

    @JvmStatic
    fun getInstance(): Gson = gson
}
