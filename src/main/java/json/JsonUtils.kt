/*
 * Gson-backed JSON helpers. Parsing never throws: blank or malformed input gives null.
 * JsonConverter offers the same calls under a nested name that some callers use.
 */
package json

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()

    /** The object itself, for Java callers that write JsonUtils.instance. */
    @JvmField
    val instance: JsonUtils = this

    /** A JSON object's members (numbers as Double); null for blank or malformed input. */
    fun parseMap(json: String?): Map<String, Any?>? =
        fromJson(json, object : com.google.gson.reflect.TypeToken<Map<String, Any?>>() {}.type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)

    /** The text as a JSON object; null for blank or malformed input. */
    @JvmStatic
    fun parseJsonObject(json: String?): org.json.JSONObject? = JsonConverter.toJSONObject(json)

    /** The converter as callers that hold one use it (JsonUtils.converter.toJson). */
    @JvmStatic
    val converter: JsonConverter
        get() = JsonConverter

    object JsonConverter {
        @JvmStatic
        fun toJson(value: Any?): String = JsonUtils.toJson(value)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)

        @JvmStatic
        fun <T> fromJson(json: String?, type: Type): T? = JsonUtils.fromJson(json, type)

        /** The text as a JSON object; null for blank or malformed input. */
        fun toJSONObject(json: String?): org.json.JSONObject? =
            if (json.isNullOrBlank()) null else try { org.json.JSONObject(json) } catch (e: org.json.JSONException) { null }
    }
}
