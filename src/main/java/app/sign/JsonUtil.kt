/*
 * Serializes objects to JSON through one shared Gson that is built on first use with a fixed date
 * format and every adapter then in typeAdapters. toJson never throws: null input or any exception
 * gives "{}".
 */
package app.sign

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtil {

    private val TAG = "JsonUtil"

    /**
     * Built once, so adapters must be added to typeAdapters before the first toJson; later
     * additions reach only fresh buildGson calls.
     */
    private val gsonLazy = lazy { buildGson(dateFormat = "yyyy-MM-dd HH:mm:ss") }
    private val gson get() = gsonLazy.value

    /**
     * 业务层可动态注册 TypeAdapter，构建 Gson 时统一注册
     */
    val typeAdapters: MutableMap<Class<*>, Any> = mutableMapOf()

    /**
     * 构建 Gson，注册所有已登记的 TypeAdapter
     */
    fun buildGson(dateFormat: String): Gson =
        GsonBuilder()
            .setDateFormat(dateFormat)
            .apply {
                for ((type, adapter) in typeAdapters) {
                    registerTypeAdapter(type, adapter)
                }
            }.create()

    /**
     * 对象序列化为 JSON 字符串，对象为 null 或失败时返回 "{}"
     */
    fun toJson(obj: Any?): String {
        if (obj == null) return "{}"
        val json: String? = try { gson.toJson(obj) } catch (e: Exception) { "{}" }
        return json ?: "{}"
    }
}
