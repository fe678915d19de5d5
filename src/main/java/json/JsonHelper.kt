/*
 * JSON reading and writing for stored values, through the shared Gson of JsonUtils.
 */
package json

object JsonHelper {
    @JvmStatic
    fun toJson(value: Any?): String = JsonUtils.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)
}
