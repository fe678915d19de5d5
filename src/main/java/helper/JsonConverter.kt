/*
 * JSON in and out with the app's shared Gson: fromJson answers null for empty or malformed text,
 * toJson gives "" for null, toJsonObject / toMap read a JSON object.
 */
package helper

import org.json.JSONObject

object JsonConverter {
    private val gson get() = json.JsonUtil.getGson()

    @JvmStatic
    fun <T> fromJson(text: String?, clazz: Class<T>): T? {
        if (text.isNullOrBlank()) return null
        return try {
            gson.fromJson(text, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** As fromJson with a class, for generic types such as a TypeToken's type; null when the text can't be read. */
    @JvmStatic
    fun <T> fromJson(text: String?, type: java.lang.reflect.Type): T? {
        if (text.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(text, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(value: Any?): String = if (value == null) "" else gson.toJson(value)

    @JvmStatic
    fun toJsonObject(text: String?): JSONObject? {
        if (text.isNullOrBlank()) return null
        return try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toMap(text: String?): Map<String, Any?>? {
        val obj = toJsonObject(text) ?: return null
        return obj.keys().asSequence().associateWith { key -> obj.opt(key).takeUnless { it == JSONObject.NULL } }
    }
}
