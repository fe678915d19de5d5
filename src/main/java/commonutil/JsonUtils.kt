/*
 * Gson JSON text of an object / object of a JSON text (null on bad input).
 */
package commonutil

object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = json.JsonUtils.JsonConverter.toJson(value)

    @JvmStatic
    fun <T> fromJson(text: String?, clazz: Class<T>): T? = json.JsonUtils.fromJson(text, clazz)
}
